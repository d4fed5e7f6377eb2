package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * LZW encoder for GIF pixel data.
 */
public class LzwEncoder {
    public int imgW;
    public int imgH;
    public byte dataBuffer[];
    public int initCodeSize;
    public int remaining;
    public int curPixel;

    public LzwEncoder(int width, int height, byte pixels[], int colorDepth) {
        imgW = width;
        imgH = height;
        dataBuffer = pixels;
        // GIF requires a minimum code size of at least 2, even for 1-bit images.
        initCodeSize = Math.max(2, colorDepth);
    }

    static final int BITS = 12;
    static final int HSIZE = 5003;
    public int n_bits; // number of bits/code
    public int maxbits = BITS; // max # bits/code
    public int maxcode; // maximum code, given n_bits
    public int maxmaxcode = 1 << BITS; // never generated as a code

    public int[] hashKeys = new int[HSIZE];
    public int[] codeTable = new int[HSIZE];

    public int hsize = HSIZE; // hash table size
    public int freeEntry = 0; // first unused entry
    public boolean clearFlag = false;

    public int g_init_bits;

    public int ClearCode;
    public int EOFCode;
    public int cur_accum = 0;
    public int cur_bits = 0;
    public int a_count;
    public int masks[] = {
        0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191,
        16383, 32767, 65535
    };
    public byte accum[] = new byte[256];

    public void encode(OutputStream outstream)
            throws IOException {
        // The stream layout is the minimum code size byte, then length-prefixed data sub-blocks,
        // then a zero-length block that ends the image data.
        outstream.write(initCodeSize);
        remaining = imgW * imgH; // reset navigation variables
        curPixel = 0;
        compress(initCodeSize + 1, outstream); // compress and write the pixel data
        outstream.write(0);
    }

    // Open addressing double hashing on the prefix code / next character
    // combination; the code table is cleared once it fills up.
    public final void compress(int init_bits, OutputStream outs)
            throws IOException {
        int fcode;
        int i;
        int c;
        int ent;
        int disp;
        int hsize_reg;
        int hshift;

        g_init_bits = init_bits;
        clearFlag = false;
        n_bits = g_init_bits;
        maxcode = maxCode(n_bits);
        // Example: with 9 starting bits, ClearCode is 256, EOFCode is 257 and the first free code
        // is 258.
        ClearCode = 1 << (init_bits - 1);
        EOFCode = ClearCode + 1;
        freeEntry = ClearCode + 2;
        a_count = 0;
        ent = readPixel();

        hshift = 0;
        // hsize 5003 doubles four times before reaching 65536, giving hshift = 8 - 4 = 4. Since c
        // < 256 and ent < 4096, the index stays below 4096, which is within the table.
        for (fcode = hsize; fcode < 65536; fcode *= 2) {
            hshift++;
        }
        hshift = 8 - hshift; // set hash code range

        hsize_reg = hsize;
        clearHash(hsize_reg); // clear hash table
        output(ClearCode, outs);

        outer_loop: while ((c = readPixel()) != -1) {
            // This key is unique for each pair of prefix code and pixel. It is never negative, so
            // -1 can mark an empty slot.
            fcode = (c << maxbits) + ent;
            i = (c << hshift) ^ ent; // xor hashing

            if (hashKeys[i] == fcode) {
                ent = codeTable[i];
                continue;
            } else if (hashKeys[i] >= 0) { // non-empty slot

                disp = hsize_reg - i; // secondary hash (after G. Knott)
                // When i is 0, hsize - i equals hsize, and the probe would step back onto the same
                // slot forever.
                if (i == 0){
                	disp = 1;
                }
                do {
                    if ((i -= disp) < 0){
                    	i += hsize_reg;
                    }

                    if (hashKeys[i] == fcode) {
                        ent = codeTable[i];
                        continue outer_loop;
                    }
                } while (hashKeys[i] >= 0);
            }
            output(ent, outs);
            ent = c;
            if (freeEntry < maxmaxcode) {
                codeTable[i] = freeEntry++; // code -> hashtable
                hashKeys[i] = fcode;
            } else {
                // When all 4096 codes are used, the dictionary is reset and ClearCode is sent
                // instead of adding an entry.
                clearBlock(outs);
            }
        }

        // Put out the final code.
        output(ent, outs);
        output(EOFCode, outs);
    }

    // Output the given code of n_bits bits; at EOFCode the rest of the
    // buffer is written out.
    public final void output(int code, OutputStream outs)
            throws IOException {
        // Keeps only the bits still pending. cur_bits is always below 8 here, so the mask index is
        // in range.
        cur_accum &= masks[cur_bits];

        if (cur_bits > 0) {
            // Codes are packed least significant bit first, as GIF requires.
            cur_accum |= (code << cur_bits);
        } else {
            cur_accum = code;
        }

        cur_bits += n_bits;

        while (cur_bits >= 8) {
            charOut((byte)(cur_accum & 0xff), outs);
            cur_accum >>= 8;
            cur_bits -= 8;
        }

        // If the next entry is going to be too big for the code size,
        // then increase it, if possible.

        if (freeEntry > maxcode || clearFlag) {
            if (clearFlag) {
                // The ClearCode itself goes out at the old width, and the reset applies only to
                // the codes after it.
                maxcode = maxCode(n_bits = g_init_bits);
            	clearFlag = false;
            	
            } else {
            	n_bits++;
                if (n_bits == maxbits) {
                    maxcode = maxmaxcode;
                } else {
                    maxcode = maxCode(n_bits);
                }
            }

        }

        if (code == EOFCode) {
            // At EOF, write the rest of the buffer.
            while (cur_bits > 0) {
                charOut((byte)(cur_accum & 0xff), outs);
                cur_accum >>= 8;
                cur_bits -= 8;
            }

            flushChar(outs);
        }
    }

    public final void clearBlock(OutputStream outs)
            throws IOException {
        clearHash(hsize);
        freeEntry = ClearCode + 2;
        clearFlag = true;
        output(ClearCode, outs);
    }

    public final void clearHash(int hsize)
    {
        for (int i = 0; i < hsize; ++i) {
            hashKeys[i] = -1;
        }
    }

    public final int maxCode(int n_bits) {
		return (1 << n_bits) - 1;
	}

    // Return the next pixel from the image, or -1 when none are left
    public final int readPixel() {
        if (remaining == 0){
        	return -1;
        }
        --remaining;
        byte pix = dataBuffer[curPixel++];
        return pix & 0xff;
    }

	public final void flushChar(OutputStream outs) throws IOException {
		if (a_count > 0) {
            outs.write(a_count);
            outs.write(accum, 0, a_count);
            a_count = 0;
        }

	}

	public final void charOut(byte c, OutputStream outs) throws IOException {
		accum[a_count++] = c;

		// Sub-blocks carry at most 254 data bytes, which stays under the 255 a one-byte length
		// prefix allows.
		if (a_count >= 254){
			flushChar(outs);
		}
	}
}
