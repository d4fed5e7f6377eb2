package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Encodes bitmaps as an endlessly looping GIF89a: start, then setDelay/addFrame per frame, then
 * finish. The first frame fixes the size; each frame gets its own 256-colour palette
 * (MedianCutQuantizer) and LZW data (LzwEncoder).
 */
public class BeautyGifEncoder {
    private OutputStream out;
    private boolean started;
    private boolean firstFrame;
    private int width;
    private int height;
    /** Frame delay in hundredths of a second. */
    private int delay;

    public boolean start(OutputStream os) {
        if (os == null) {
            return false;
        }
        out = os;
        firstFrame = true;
        try {
            writeString("GIF89a");
            // Only a written header marks the encoder as started; otherwise addFrame and finish
            // return false.
            started = true;
        } catch (IOException e) {
            started = false;
        }
        return started;
    }

    /** Delay before the next frame, in milliseconds. */
    public void setDelay(int ms) {
        // GIF counts delays in hundredths of a second: 250 ms becomes 25, and anything under 5 ms
        // rounds to 0.
        delay = Math.round(ms / 10.0f);
    }

    public boolean addFrame(Bitmap image) {
        if (image == null || !started) {
            return false;
        }
        try {
            if (firstFrame) {
                width = image.getWidth();
                height = image.getHeight();
            }
            // Later frames keep the first frame's size. Larger ones are cropped, and where a frame
            // is smaller, the rest of the zero-filled buffer stays 0.
            int[] pixels = new int[width * height];
            image.getPixels(pixels, 0, width, 0, 0, Math.min(width, image.getWidth()), Math.min(height, image.getHeight()));
            MedianCutQuantizer quantizer = new MedianCutQuantizer(pixels);
            // Header order: screen descriptor, then the global table, then the loop extension.
            if (firstFrame) {
                writeScreenDescriptor();
                writePalette(quantizer.palette);
                writeLoopExtension();
            }
            writeGraphicControl(quantizer.transIndex);
            writeImageDescriptor();
            // Later frames put their palette after the image descriptor, as the local table that
            // its 0x87 flag announces.
            if (!firstFrame) {
                writePalette(quantizer.palette);
            }
            new LzwEncoder(width, height, quantizer.indexed, 8).encode(out);
            firstFrame = false;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes the trailer and flushes; the stream is left open. */
    public boolean finish() {
        if (!started) {
            return false;
        }
        // Cleared first, so a second finish always returns false.
        started = false;
        try {
            out.write(0x3B);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void writeScreenDescriptor() throws IOException {
        writeShort(width);
        writeShort(height);
        out.write(0xF7); // global colour table of 256 entries, 8-bit colour resolution
        out.write(0); // background colour index
        out.write(0); // pixel aspect ratio
    }

    private void writeLoopExtension() throws IOException {
        out.write(0x21);
        out.write(0xFF);
        out.write(11);
        writeString("NETSCAPE2.0");
        out.write(3);
        out.write(1);
        writeShort(0); // loop forever
        out.write(0);
    }

    private void writeGraphicControl(int transIndex) throws IOException {
        out.write(0x21);
        out.write(0xF9);
        out.write(4);
        // Frames are whole pictures, so each is cleared (disposal 2) before the next; that keeps
        // transparent pixels see-through instead of showing the frame before.
        out.write((2 << 2) | (transIndex < 0 ? 0 : 1));
        writeShort(delay);
        // With no transparent colour the flag is off and this index is ignored.
        out.write(Math.max(transIndex, 0));
        out.write(0);
    }

    private void writeImageDescriptor() throws IOException {
        out.write(0x2C);
        writeShort(0);
        writeShort(0);
        writeShort(width);
        writeShort(height);
        // Later frames carry a local colour table of 256 entries.
        out.write(firstFrame ? 0 : 0x87);
    }

    private void writePalette(int[] palette) throws IOException {
        for (int rgb : palette) {
            // The palette must hold exactly 256 colours to match the declared table sizes.
            out.write((rgb >> 16) & 0xFF);
            out.write((rgb >> 8) & 0xFF);
            out.write(rgb & 0xFF);
        }
    }

    private void writeShort(int value) throws IOException {
        // Little-endian, as GIF requires; values above 65535 lose their upper bits.
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    private void writeString(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            // Each char is cut to one byte, so this suits ASCII only.
            out.write((byte) s.charAt(i));
        }
    }
}
