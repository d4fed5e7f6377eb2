package unnamed;

import java.util.Arrays;

/**
 * Median-cut colour quantizer for BeautyGifEncoder: reduces ARGB pixels to at most 256 palette
 * colours (5 bits per channel), keeping one index for transparent pixels when there are any.
 */
final class MedianCutQuantizer {
    /** RGB palette, 256 entries; unused ones are black. */
    final int[] palette = new int[256];
    /** Palette index of each pixel. */
    final byte[] indexed;
    /** Index of the transparent pixels (alpha below half), or -1 when there are none. */
    final int transIndex;

    /**
     * One bucket per 15-bit colour (5 bits per channel), counting pixels.
     */
    private final int[] hist = new int[1 << 15];
    private final int[] colors;
    private final int[] lo = new int[256];
    private final int[] hi = new int[256];
    private final long[] score = new long[256];
    private final int[] channel = new int[256];

    MedianCutQuantizer(int[] argb) {
        boolean transparent = false;
        for (int p : argb) {
            // Pixels with alpha below 0x80 become transparent and are left out of the histogram.
            if ((p >>> 24) < 0x80) {
                transparent = true;
            } else {
                hist[key(p)]++;
            }
        }
        int n = 0;
        for (int h : hist) {
            if (h > 0) n++;
        }
        colors = new int[n];
        n = 0;
        for (int k = 0; k < hist.length; k++) {
            if (hist[k] > 0) colors[n++] = k;
        }
        // One index is kept back for transparent pixels, so transIndex stays at most 255.
        int max = transparent ? 255 : 256;
        int boxes = 0;
        if (n > 0) {
            hi[0] = n;
            measure(0);
            boxes = 1;
        }
        while (boxes < max) {
            // Split the box with the most pixels times the widest channel span.
            int best = -1;
            for (int b = 0; b < boxes; b++) {
                if (score[b] > 0 && (best < 0 || score[b] > score[best])) best = b;
            }
            // Stop early when no box has two or more colours left.
            if (best < 0) break;
            int mid = split(lo[best], hi[best], channel[best]);
            // The chosen box keeps the lower half and the new box takes the upper half.
            lo[boxes] = mid;
            hi[boxes] = hi[best];
            hi[best] = mid;
            measure(best);
            measure(boxes++);
        }
        int[] lut = new int[hist.length];
        for (int b = 0; b < boxes; b++) {
            long r = 0, g = 0, bl = 0, count = 0;
            for (int i = lo[b]; i < hi[b]; i++) {
                int c = colors[i];
                int w = hist[c];
                r += (long) value(c, 0) * w;
                g += (long) value(c, 1) * w;
                bl += (long) value(c, 2) * w;
                count += w;
                lut[c] = b;
            }
            palette[b] = (scale(r, count) << 16) | (scale(g, count) << 8) | scale(bl, count);
        }
        // The transparent index comes right after the last colour box.
        transIndex = transparent ? boxes : -1;
        indexed = new byte[argb.length];
        for (int i = 0; i < argb.length; i++) {
            int p = argb[i];
            indexed[i] = (byte) ((p >>> 24) < 0x80 ? transIndex : lut[key(p)]);
        }
    }

    private static int key(int argb) {
        // 0xFFFF8000 gives red 31, green 16 and blue 0, which is key 0x7E00.
        return ((argb >> 9) & 0x7C00) | ((argb >> 6) & 0x3E0) | ((argb >> 3) & 0x1F);
    }

    private static int value(int key, int ch) {
        // ch 0 is red, 1 is green, 2 is blue.
        return (key >> (10 - 5 * ch)) & 0x1F;
    }

    /** Average of 5-bit values, widened to 8 bits. */
    private static int scale(long sum, long count) {
        // A rounded rescale from 0..31 to 0..255: a sum of 31 over 1 pixel gives 255, and 16 gives
        // 132.
        return count == 0 ? 0 : (int) ((sum * 255 + count * 31 / 2) / (count * 31));
    }

    /** Stores the split score and widest channel of box [b]; 0 when it holds a single colour. */
    private void measure(int b) {
        int[] min = {31, 31, 31};
        int[] max = {0, 0, 0};
        long count = 0;
        for (int i = lo[b]; i < hi[b]; i++) {
            for (int ch = 0; ch < 3; ch++) {
                int v = value(colors[i], ch);
                min[ch] = Math.min(min[ch], v);
                max[ch] = Math.max(max[ch], v);
            }
            count += hist[colors[i]];
        }
        int widest = 0;
        for (int ch = 1; ch < 3; ch++) {
            if (max[ch] - min[ch] > max[widest] - min[widest]) widest = ch;
        }
        channel[b] = widest;
        // A box with one colour scores 0, so it is never split.
        score[b] = hi[b] - lo[b] < 2 ? 0 : count * (max[widest] - min[widest]);
    }

    /** Sorts colours [from, to) along [ch] and returns the index that halves their pixels. */
    private int split(int from, int to, int ch) {
        int[] sorted = new int[to - from];
        for (int i = from; i < to; i++) {
            // The channel value sits above the 15-bit colour, so the sort is by channel first.
            sorted[i - from] = (value(colors[i], ch) << 15) | colors[i];
        }
        Arrays.sort(sorted);
        long total = 0;
        for (int i = 0; i < sorted.length; i++) {
            colors[from + i] = sorted[i] & 0x7FFF;
            total += hist[colors[from + i]];
        }
        long sum = 0;
        int mid = from;
        while (mid < to - 1 && (sum += hist[colors[mid]]) * 2 < total) {
            mid++;
        }
        // The result is clamped so both halves keep at least one colour: pixel counts 1, 1, 6
        // split as [from, from+2) and [from+2, to).
        return Math.min(Math.max(mid + 1, from + 1), to - 1);
    }
}
