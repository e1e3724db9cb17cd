/*
 * Holds a square kernel and a divisor, and applies them to a bitmap. A caller sizes it with the
 * constructor, copies weights in with applyConfig, may set Factor, then passes it to
 * computeConvolution3x3. That method reads only Matrix[0..2][0..2], so SIZE must be at least 3.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoFrameModule;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * A square convolution kernel. Each output channel is the weighted sum of the pixel's
 * neighbourhood divided by Factor, clamped to 0..255; alpha is kept.
 */
public class ConvolutionMatrix {
    public int SIZE;
    public double[][] Matrix;
    /**
     * Divides every weighted sum; with nine weights of 1, a Factor of 9 averages the
     * neighbourhood, as a box blur does.
     */
    public double Factor = 1;

    public ConvolutionMatrix(int size) {
        SIZE = size;
        Matrix = new double[size][size];
    }

    /**
     * Copies SIZE values from each of the first SIZE rows, so config must be at least SIZE by
     * SIZE; later edits to config do not reach Matrix.
     */
    public void applyConfig(double[][] config) {
        for (int y = 0; y < SIZE; y++) {
            System.arraycopy(config[y], 0, Matrix[y], 0, SIZE);
        }
    }

    /**
     * Returns a new bitmap of src's size with the 3x3 kernel applied to every inner pixel; the
     * one-pixel border keeps src's colours.
     */
    public static Bitmap computeConvolution3x3(Bitmap src, ConvolutionMatrix matrix) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] in = new int[width * height];
        src.getPixels(in, 0, width, 0, 0, width, height);
        // Reads always come from in while writes go to out, so pixels already filtered never feed
        // their neighbours; the clone also supplies the untouched border.
        int[] out = in.clone();
        // Starting at 1 and stopping one short keeps every 3x3 neighbourhood inside the image; an
        // image under 3 pixels wide or high comes back unchanged.
        for (int y = 1; y < height - 1; y++) {
            for (int x = 1; x < width - 1; x++) {
                double r = 0, g = 0, b = 0;
                for (int j = 0; j < 3; j++) {
                    for (int i = 0; i < 3; i++) {
                        // j and i run 0..2, so the offsets -1..1 cover the pixel and its eight
                        // neighbours row by row.
                        int pixel = in[(y + j - 1) * width + (x + i - 1)];
                        r += Color.red(pixel) * matrix.Matrix[j][i];
                        g += Color.green(pixel) * matrix.Matrix[j][i];
                        b += Color.blue(pixel) * matrix.Matrix[j][i];
                    }
                }
                out[y * width + x] = Color.argb(Color.alpha(in[y * width + x]),
                        clamp(r / matrix.Factor), clamp(g / matrix.Factor), clamp(b / matrix.Factor));
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Truncates after clamping, so 254.9 becomes 254 and -3.2 becomes 0.
     */
    private static int clamp(double value) {
        return (int) Math.max(0, Math.min(255, value));
    }
}
