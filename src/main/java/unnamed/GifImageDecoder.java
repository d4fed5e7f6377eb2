package unnamed;

import android.graphics.Bitmap;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes a GIF (87a/89a) into full-size ARGB frames: LZW image data, global and local colour
 * tables, interlacing, transparency, frame delays and the three disposal methods.
 */
public class GifImageDecoder {
    public static final int STATUS_OK = 0;
    public static final int STATUS_FORMAT_ERROR = 1;
    public static final int STATUS_OPEN_ERROR = 2;

    /**
     * GIF LZW codes are at most 12 bits wide, so codes run from 0 to 4095.
     */
    private static final int MAX_CODES = 4096;

    private InputStream in;
    private int status;
    private int width;
    private int height;
    private int[] globalTable;
    /** The composed picture the frames are drawn on. */
    private int[] canvas;
    private final List<Bitmap> frames = new ArrayList<>();
    private final List<Integer> delays = new ArrayList<>();

    // Graphic control values for the next image.
    private int dispose;
    private boolean transparency;
    private int transIndex;
    private int delay;

    // The previous frame: its disposal, its rectangle and, for disposal 3, the canvas before it.
    private int lastDispose;
    private int lastX, lastY, lastW, lastH;
    private int[] beforeLast;

    /**
     * A sub-block's size is one byte, so it holds at most 255 bytes.
     */
    private final byte[] block = new byte[256];
    private int blockSize;

    /** Reads a whole GIF and closes the stream; returns one of the STATUS_ values. */
    public int read(InputStream is) {
        frames.clear();
        delays.clear();
        status = STATUS_OK;
        if (is == null) {
            return status = STATUS_OPEN_ERROR;
        }
        in = new BufferedInputStream(is);
        try {
            readHeader();
            if (status == STATUS_OK) {
                readContents();
            }
        } finally {
            try {
                // The caller's stream is closed here, whether reading succeeded or failed.
                is.close();
            } catch (IOException ignored) {
            }
        }
        // A file that parses but holds no image counts as a format error.
        if (frames.isEmpty() && status == STATUS_OK) {
            status = STATUS_FORMAT_ERROR;
        }
        return status;
    }

    public int getFrameCount() {
        return frames.size();
    }

    /** Delay of frame [n] in milliseconds, or -1 for a frame that does not exist. */
    public int getDelay(int n) {
        return n >= 0 && n < delays.size() ? delays.get(n) : -1;
    }

    /** Frame [n] as a full-size bitmap, or null for a frame that does not exist. */
    public Bitmap getFrame(int n) {
        return n >= 0 && n < frames.size() ? frames.get(n) : null;
    }

    private void readHeader() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            id.append((char) readByte());
        }
        // Only the signature is checked; both 87a and 89a are accepted.
        if (!id.toString().startsWith("GIF")) {
            status = STATUS_FORMAT_ERROR;
            return;
        }
        // Logical screen descriptor.
        width = readShort();
        height = readShort();
        int packed = readByte();
        readByte(); // background colour index: disposal 2 clears to transparent instead
        readByte(); // pixel aspect ratio
        if ((packed & 0x80) != 0) {
            // The size field n gives 2 << n entries: 0 gives 2 entries, 7 gives 256.
            globalTable = readColorTable(2 << (packed & 7));
        }
        // The canvas starts fully transparent (all zero).
        canvas = new int[width * height];
    }

    private void readContents() {
        while (status == STATUS_OK) {
            int code = readByte();
            if (code == 0x2C) {
                readImage();
            } else if (code == 0x21) {
                if (readByte() == 0xF9) {
                    readGraphicControl();
                } else {
                    skipBlocks();
                }
            } else if (code == 0x3B) {
                return;
            } else if (code != 0) {
                status = STATUS_FORMAT_ERROR;
            }
        }
    }

    private void readGraphicControl() {
        readByte(); // block size, always 4
        int packed = readByte();
        // Disposal is bits 2 to 4: packed 0x09 gives disposal 2 with transparency on.
        dispose = (packed & 0x1C) >> 2;
        transparency = (packed & 1) != 0;
        // The delay is stored in hundredths of a second: 10 becomes 100 ms.
        delay = readShort() * 10;
        transIndex = readByte();
        readByte(); // block terminator
    }

    private void readImage() {
        int ix = readShort();
        int iy = readShort();
        int iw = readShort();
        int ih = readShort();
        int packed = readByte();
        boolean interlace = (packed & 0x40) != 0;
        int[] table = (packed & 0x80) != 0 ? readColorTable(2 << (packed & 7)) : globalTable;
        if (table == null) {
            status = STATUS_FORMAT_ERROR;
        }
        if (status != STATUS_OK) {
            return;
        }
        // Tables always have 256 entries, so any transIndex from one byte is in range.
        int saved = table[transIndex];
        if (transparency) {
            // A colour of 0 is skipped by draw. The entry is restored afterwards because the table
            // may be the shared global one.
            table[transIndex] = 0;
        }
        byte[] pixels = decodeImageData(iw * ih);
        if (status == STATUS_OK) {
            // The previous disposal runs first, so a disposal 3 snapshot holds the canvas this
            // frame is drawn over.
            disposeLast();
            if (dispose == 3) {
                beforeLast = canvas.clone();
            }
            draw(pixels, table, ix, iy, iw, ih, interlace);
            // Each frame is a snapshot of the whole canvas, not just this image's rectangle.
            frames.add(Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888));
            delays.add(delay);
            lastDispose = dispose;
            lastX = ix;
            lastY = iy;
            lastW = iw;
            lastH = ih;
        }
        table[transIndex] = saved;
        // Graphic control values apply only to the next image, so they are reset here.
        dispose = 0;
        transparency = false;
        delay = 0;
    }

    /** Applies the previous frame's disposal to the canvas before the next frame is drawn. */
    private void disposeLast() {
        if (lastDispose == 2) {
            for (int y = Math.max(0, lastY); y < Math.min(height, lastY + lastH); y++) {
                for (int x = Math.max(0, lastX); x < Math.min(width, lastX + lastW); x++) {
                    // Disposal 2 clears the previous rectangle, clipped to the canvas, to
                    // transparent.
                    canvas[y * width + x] = 0;
                }
            }
        } else if (lastDispose == 3 && beforeLast != null) {
            canvas = beforeLast;
        }
        // A snapshot is used for at most one disposal.
        beforeLast = null;
    }

    private void draw(byte[] pixels, int[] table, int ix, int iy, int iw, int ih, boolean interlace) {
        int pass = 0;
        int step = 8;
        int line = 0;
        for (int row = 0; row < ih; row++) {
            int y = row;
            if (interlace) {
                // Rows come in four passes: every 8th from 0, every 8th from 4, every 4th from 2, every 2nd from 1.
                while (line >= ih && pass < 3) {
                    pass++;
                    line = pass == 1 ? 4 : pass == 2 ? 2 : 1;
                    step = pass == 1 ? 8 : pass == 2 ? 4 : 2;
                }
                y = line;
                line += step;
            }
            y += iy;
            // Rows and columns outside the canvas are clipped.
            if (y < 0 || y >= height) {
                continue;
            }
            for (int col = 0; col < iw; col++) {
                int x = ix + col;
                if (x < 0 || x >= width) {
                    continue;
                }
                int color = table[pixels[row * iw + col] & 0xFF];
                // Opaque colours always carry alpha 0xFF, so only transparent or unfilled entries
                // are 0 and leave the canvas as it was.
                if (color != 0) {
                    canvas[y * width + x] = color;
                }
            }
        }
    }

    /** LZW-decodes one image's data sub-blocks into [count] colour indexes. */
    private byte[] decodeImageData(int count) {
        byte[] pixels = new byte[count];
        int dataSize = readByte();
        // With dataSize 8: clear is 256, end is 257, the first free code is 258, and codes start 9
        // bits wide.
        int clear = 1 << dataSize;
        int end = clear + 1;
        int available = clear + 2;
        int codeSize = dataSize + 1;
        int codeMask = (1 << codeSize) - 1;
        int oldCode = -1;
        int first = 0;
        short[] prefix = new short[MAX_CODES];
        byte[] suffix = new byte[MAX_CODES];
        byte[] stack = new byte[MAX_CODES + 1];
        for (int code = 0; code < clear && code < MAX_CODES; code++) {
            suffix[code] = (byte) code;
        }
        int datum = 0;
        int bits = 0;
        int left = 0;
        int bi = 0;
        int top = 0;
        int pi = 0;
        // -1 marks that no terminator has been read yet, for the skip after the loop.
        blockSize = -1;
        while (pi < count && status == STATUS_OK) {
            if (top == 0) {
                if (bits < codeSize) {
                    if (left == 0) {
                        left = readBlock();
                        if (left <= 0) {
                            break;
                        }
                        bi = 0;
                    }
                    // Codes are packed least significant bit first.
                    datum |= (block[bi++] & 0xFF) << bits;
                    bits += 8;
                    left--;
                    continue;
                }
                int code = datum & codeMask;
                datum >>= codeSize;
                bits -= codeSize;
                // An end code or an undefined code stops decoding; any pixels left stay at index
                // 0.
                if (code > available || code == end) {
                    break;
                }
                if (code == clear) {
                    codeSize = dataSize + 1;
                    codeMask = (1 << codeSize) - 1;
                    available = clear + 2;
                    oldCode = -1;
                    continue;
                }
                if (oldCode == -1) {
                    stack[top++] = suffix[code];
                    oldCode = code;
                    first = code;
                    continue;
                }
                int inCode = code;
                // The code being defined now: its string is the previous string plus that string's
                // first byte.
                if (code == available) {
                    stack[top++] = (byte) first;
                    code = oldCode;
                }
                // Codes below clear are literals; longer codes are walked back through their
                // prefixes.
                while (code > clear) {
                    stack[top++] = suffix[code];
                    code = prefix[code];
                }
                first = suffix[code] & 0xFF;
                stack[top++] = (byte) first;
                if (available < MAX_CODES) {
                    prefix[available] = (short) oldCode;
                    suffix[available] = (byte) first;
                    available++;
                    // Width grows when the next code needs another bit: at 512, 9 bits become 10
                    // and the mask goes from 511 to 1023.
                    if ((available & codeMask) == 0 && available < MAX_CODES) {
                        codeSize++;
                        codeMask += available;
                    }
                }
                oldCode = inCode;
            }
            // The chain was pushed last byte first, so popping the stack gives the bytes in order.
            pixels[pi++] = stack[--top];
        }
        // Skip what is left of the data unless its terminator was already read.
        if (blockSize != 0) {
            skipBlocks();
        }
        return pixels;
    }

    private int[] readColorTable(int entries) {
        // Always 256 entries, so a table can be indexed by any byte; entries not read stay 0.
        int[] table = new int[256];
        for (int i = 0; i < entries && status == STATUS_OK; i++) {
            int r = readByte();
            int g = readByte();
            int b = readByte();
            table[i] = 0xFF000000 | (r << 16) | (g << 8) | b;
        }
        // A truncated table returns null, which readImage treats as a format error.
        return status == STATUS_OK ? table : null;
    }

    /** Reads one data sub-block into [block]; returns its size, 0 at a terminator. */
    private int readBlock() {
        blockSize = readByte();
        int n = 0;
        try {
            while (n < blockSize) {
                // read may return fewer bytes than asked for, so it loops until the block is full.
                int count = in.read(block, n, blockSize - n);
                if (count < 0) {
                    break;
                }
                n += count;
            }
        } catch (IOException ignored) {
        }
        if (n < blockSize) {
            status = STATUS_FORMAT_ERROR;
        }
        return n;
    }

    private void skipBlocks() {
        do {
            // Reads sub-blocks until the zero-size terminator, or until an error.
            readBlock();
        } while (blockSize > 0 && status == STATUS_OK);
    }

    private int readShort() {
        // Little-endian: the bytes 0x10 0x01 give 272.
        return readByte() | (readByte() << 8);
    }

    private int readByte() {
        try {
            int b = in.read();
            if (b >= 0) {
                return b;
            }
        } catch (IOException ignored) {
        }
        // At end of stream or on an error this returns 0. Callers keep going and check status
        // later.
        status = STATUS_FORMAT_ERROR;
        return 0;
    }
}
