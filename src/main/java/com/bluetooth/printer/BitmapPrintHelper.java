/*
 * Turns bitmaps and text into one-bit-per-pixel byte arrays for a printer head whose width in dots
 * is kept in static state. Images are loaded or rendered at that width (shrunk when wider, centred
 * on white when narrower). They are greyed in place with fixed luma weights and split into black
 * and white at a threshold, which Otsu's method picks when none is given. The pixels are then
 * packed eight per byte, least significant bit first. setPixel writes into the caller's bitmap, so
 * inputs must be mutable.
 */
package com.bluetooth.printer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class BitmapPrintHelper {
    private static int imageWidth;
    private static int imageHeight;
    /**
     * Head width in dots; fitted images take this width, and setMaxPrintWidth keeps layoutWidth,
     * the text wrap width, equal to it.
     */
    private static int maxPrintWidth = 384;
    private static int layoutWidth = 384;
    /**
     * Overwritten by every computeOtsuThreshold call and read by getThreshold; 127 holds only
     * until the first call, and a threshold passed to toBinaryBitmap is never stored here.
     */
    private static int threshold = 127;

    // Otsu's method on the red channel of the greyscale image
    private static int computeOtsuThreshold(Bitmap image) {
        DebugLog.logTrace();
        DebugLog.logTrace();

        int[] histogramValues = new int[256];
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();

        int i;
        for (i = 0; i < histogramValues.length; ++i) {
            histogramValues[i] = 0;
        }

        for (int x = 0; x < imageWidth; ++x) {
            for (int y = 0; y < imageHeight; ++y) {
                int pixelValue = Color.red(image.getPixel(x, y));
                ++histogramValues[pixelValue];
            }
        }

        int pixelsPerImage = image.getHeight() * image.getWidth();
        float sum = 0.0F;

        for (i = 0; i < histogramValues.length; ++i) {
            sum += i * histogramValues[i];
        }

        threshold = 0;
        int weightBackground = 0;
        float sumBackground = 0.0F;
        float maxVariance = 0.0F;

        // Each t splits values up to t from those above it and keeps the t with the largest
        // weighted squared gap between the two means; ties keep the lower t. Example: half the
        // pixels at 0 and half at 255 score highest at t = 0, bins 1 to 254 add nothing and only
        // repeat that score, and t = 255 leaves no foreground, so 0 is returned; a single-level
        // image also returns 0.
        for (int t = 0; t < histogramValues.length; ++t) {
            weightBackground += histogramValues[t];
            if (weightBackground == 0) {
                continue;
            }

            int weightForeground = pixelsPerImage - weightBackground;
            // Once every pixel is background no later t can split them, so the scan stops.
            if (weightForeground == 0) {
                break;
            }

            sumBackground += t * histogramValues[t];
            float meanBackground = sumBackground / weightBackground;
            float meanForeground = (sum - sumBackground) / weightForeground;
            float betweenVariance = (float) weightBackground * (float) weightForeground * (meanBackground - meanForeground) * (meanBackground - meanForeground);
            if (betweenVariance > maxVariance) {
                threshold = t;
                maxVariance = betweenVariance;
            }
        }

        return threshold;
    }

    /**
     * Greys inBmp in place, then sets each pixel to pure black or white and returns the same
     * object; a threshold of 0 or less is replaced by Otsu's. With ignoreAlpha, alpha below the
     * threshold makes a pixel background (white, or black when inverted) whatever its grey;
     * otherwise grey above the threshold is white and the rest black, swapped by invertImg.
     */
    static Bitmap toBinaryBitmap(Bitmap inBmp, boolean ignoreAlpha, boolean invertImg, int threshold) {
        DebugLog.logTrace();
        DebugLog.logTrace("bIgnoreAlpha : " + ignoreAlpha);
        DebugLog.logTrace("bInvertBitmap : " + invertImg);
        DebugLog.logTrace("threshold : " + threshold);

        int width = inBmp.getWidth(), height = inBmp.getHeight();

        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                int c = inBmp.getPixel(i, j);
                int r = Color.red(c);
                int g = Color.green(c);
                int b = Color.blue(c);
                int a = Color.alpha(c);
                // The weights sum to 0.99, so white 255 becomes (int) 252.45 = 252 and pure red
                // becomes 53; alpha is kept.
                int l = (int) (0.21 * r + 0.71 * g + 0.07 * b);
                inBmp.setPixel(i, j, Color.argb(a, l, l, l));
            }
        }

        if (threshold <= 0) {
            threshold = computeOtsuThreshold(inBmp);
        }


        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int thisPixel = inBmp.getPixel(j, i);
                int r = Color.red(thisPixel);
                int a = Color.alpha(thisPixel);
                if (ignoreAlpha && a < threshold) {
                    if (invertImg) {
                        inBmp.setPixel(j, i, Color.BLACK);
                    } else {
                        inBmp.setPixel(j, i, Color.WHITE);
                    }
                } else {
                    if (r > threshold) {
                        if (invertImg) {
                            inBmp.setPixel(j, i, Color.BLACK);
                        } else {
                            inBmp.setPixel(j, i, Color.WHITE);
                        }
                    } else {
                        if (invertImg) {
                            inBmp.setPixel(j, i, Color.WHITE);
                        } else {
                            inBmp.setPixel(j, i, Color.BLACK);
                        }
                    }
                }
            }
        }

        return inBmp;
    }

    /**
     * Wraps input at layoutWidth and draws it on white into a bitmap that wide and as tall as the
     * layout; a given paint is copied, otherwise black 16-pixel text is used.
     */
    static protected Bitmap textToBitmap(String input, Layout.Alignment alignment, TextPaint textPaint) {


        TextPaint textp = new TextPaint();

        if (textPaint != null) {
            textp.set(textPaint);
        } else {
            textp.setColor(Color.BLACK);
            textp.setTextSize(16);
        }

        textp.getStyle();

        StaticLayout staticLayout = new StaticLayout(input, textp, layoutWidth, alignment, 1.0F, 0.0F, false);

        Bitmap bmp = Bitmap.createBitmap(layoutWidth, staticLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        staticLayout.draw(canvas);

        return bmp;
    }

    /**
     * Width always comes back as maxPrintWidth and height is scaled only for wider input, so both
     * callers use it just in that case. Example at 384: 768 x 512 has ratio 1.5 and gives 384 x
     * 256.
     */
    private static Point computeScaledSize(int imageWidth, int imageHeight) {
        Point p = new Point();
        float ratio = (float) imageWidth / imageHeight;
        DebugLog.logTrace(" x : " + imageWidth + " y : " + imageHeight);
        if (imageWidth > maxPrintWidth) {
            DebugLog.logTrace("into fix  width");
            imageHeight = (int) (maxPrintWidth / ratio);
        }
        p.x = maxPrintWidth;
        p.y = imageHeight;
        DebugLog.logTrace(" af f  x : " + p.x + " y : " + p.y);
        return p;
    }

    static void setMaxPrintWidth(int printerSize) {
        maxPrintWidth = printerSize;
        layoutWidth = maxPrintWidth;
    }

    /**
     * Expects a black and white bitmap: only red exactly 0 sets a bit. A maxHeightNoDots above 0
     * and below the height keeps only the top rows, and 0 keeps all, as toFullRasterBytes passes.
     * At 384 dots and 24 rows the result is 1152 bytes, 48 per row; bits run on across row ends
     * and a final partial byte is dropped.
     */
    protected static byte[] toRasterBytes(Bitmap inBmp, int maxHeightNoDots) {
        DebugLog.logTrace();
        if (inBmp.getWidth() > 384) {
            inBmp = fitToPrintWidth(inBmp);
        }

        int imgWidth = inBmp.getWidth();
        int imgHeight = inBmp.getHeight();

        if (maxHeightNoDots > 0 && maxHeightNoDots < inBmp.getHeight()) {
            imgHeight = maxHeightNoDots;
        }

        int imgSizeBytes = imgWidth * imgHeight / 8;
        DebugLog.logTrace("img w : " + imgWidth);
        DebugLog.logTrace("img h : " + imgHeight);
        DebugLog.logTrace("img size : " + imgSizeBytes);
        byte[] bytesImg = new byte[imgSizeBytes];

        byte currentByte = 0;
        int bitIterator = 0;
        int byteIterator = 0;

        // One bit per pixel, row by row, least significant bit first; a black pixel sets its bit
        for (int i = 0; i < imgHeight; i++) {
            for (int j = 0; j < imgWidth; j++) {

                if (Color.red(inBmp.getPixel(j, i)) == 0) {
                    currentByte |= 1 << bitIterator;
                }

                if (bitIterator == 7) {
                    bytesImg[byteIterator] = currentByte;
                    byteIterator++;

                    // reset iterators
                    currentByte = 0;
                    bitIterator = 0;
                } else {
                    bitIterator++;
                }
            }
        }

        return bytesImg;
    }

    /**
     * Shrinks wider bitmaps, greys in place, thresholds with Otsu's method (updating the shared
     * threshold) and packs bits like toRasterBytes, but in the other sense: a pixel with alpha at
     * least the threshold and grey above it leaves its bit clear and is painted black, every other
     * pixel sets its bit and is painted white. Example at threshold 120: opaque grey 200 stays
     * clear, grey 200 at alpha 80 sets its bit.
     */
    static byte[] toLogoBytes(Bitmap inBmp) {
        if (inBmp.getWidth() > maxPrintWidth) {
            inBmp = fitToPrintWidth(inBmp);
        }

        DebugLog.logTrace();

        int width = inBmp.getWidth(), height = inBmp.getHeight();
        int imgSizeBytes = width * height / 8;
        DebugLog.logTrace("bmp w : " + width + " h : " + height);
        DebugLog.logTrace("Logo size : " + imgSizeBytes);

        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                int c = inBmp.getPixel(i, j);
                int r = Color.red(c);
                int g = Color.green(c);
                int b = Color.blue(c);
                int a = Color.alpha(c);
                int l = (int) (0.21 * r + 0.71 * g + 0.07 * b);
                inBmp.setPixel(i, j, Color.argb(a, l, l, l));
            }
        }

        int threshold = computeOtsuThreshold(inBmp);

        byte[] bytesImg = new byte[imgSizeBytes];
        byte currentByte = 0;
        int bitIterator = 0;
        int byteIterator = 0;

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {

                int thisPixel = inBmp.getPixel(j, i);
                int r = Color.red(thisPixel);
                int a = Color.alpha(thisPixel);
                if (a >= threshold && r > threshold) {
                    inBmp.setPixel(j, i, Color.BLACK);
                } else {
                    inBmp.setPixel(j, i, Color.WHITE);
                    currentByte |= 1 << bitIterator;
                }


                if (bitIterator == 7) {
                    bytesImg[byteIterator] = currentByte;
                    byteIterator++;
                    DebugLog.logTrace("LC: " + byteIterator);
                    // reset iterators
                    currentByte = 0;
                    bitIterator = 0;
                } else {
                    bitIterator++;
                }
            }
        }

        return bytesImg;
    }

    protected static byte[] toFullRasterBytes(Bitmap inBmp) {
        return toRasterBytes(inBmp, 0);
    }

    /**
     * Always returns a new bitmap maxPrintWidth wide: wider input is shrunk keeping its aspect,
     * narrower input is drawn unscaled, top-aligned and centred on white. Example at 384: a
     * 200-wide image starts at x = 92; a 383-wide one starts at 0 with the spare column on the
     * right.
     */
    static Bitmap fitToPrintWidth(Bitmap inBmp) {
        if (inBmp.getWidth() > maxPrintWidth) {//shrink the picture
            Point p = computeScaledSize(inBmp.getWidth(), inBmp.getHeight());
            return Bitmap.createScaledBitmap(inBmp, p.x, p.y, false);

        } else {//center the picture
            Bitmap newBmp = Bitmap.createBitmap(BitmapPrintHelper.maxPrintWidth, inBmp.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas can = new Canvas(newBmp);
            can.drawColor(Color.WHITE); /* clear canvas */
            can.drawBitmap(inBmp, (BitmapPrintHelper.maxPrintWidth - inBmp.getWidth()) / 2, 0, null);
            return newBmp;
        }

    }

    static byte[] loadLogoBytes(String logoPath) {
        Bitmap logo = loadScaledBitmap(logoPath);
        return logo == null ? null : toLogoBytes(logo);

    }

    /**
     * Reads only the bounds first and returns null when either side is under 8, then decodes and
     * fits the result to the print width as fitToPrintWidth does.
     */
    static Bitmap loadScaledBitmap(String imgSrcPath) {
        boolean scaleImg;
        int scaleRatio;

        BitmapFactory.Options checkImgDim = new BitmapFactory.Options();
        checkImgDim.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgSrcPath, checkImgDim);


        imageHeight = checkImgDim.outHeight;
        imageWidth = checkImgDim.outWidth;
        scaleImg = !((imageHeight < 8) || (imageWidth < 8));

        if (scaleImg) {
            BitmapFactory.Options scaleOpt = new BitmapFactory.Options();
            scaleRatio = 1;
            // Subsampling applies only to landscape images wider than the print width; 1536 x 1024
            // at 384 gives a ratio of 4, decodes as 384 x 256 and then only takes the centring
            // path.
            if (imageWidth > maxPrintWidth)
                if (imageWidth > imageHeight) {
                    scaleRatio = Math.round((float) imageWidth / maxPrintWidth);
                } else {
                    scaleRatio = 1;
                }

            scaleOpt.inSampleSize = scaleRatio;

            // Can set inMutable = true API version >= 11
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                scaleOpt.inMutable = true;

            }

            Bitmap source = BitmapFactory.decodeFile(imgSrcPath, scaleOpt);

            if (source.getWidth() > maxPrintWidth) {//shrink the picture
                Point p = computeScaledSize(source.getWidth(), source.getHeight());
                return Bitmap.createScaledBitmap(source, p.x, p.y, false);

            } else {//center the picture
                Bitmap newBmp = Bitmap.createBitmap(BitmapPrintHelper.maxPrintWidth, source.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas can = new Canvas(newBmp);
                can.drawColor(Color.WHITE); /* clear canvas */
                can.drawBitmap(source, (BitmapPrintHelper.maxPrintWidth - source.getWidth()) / 2, 0, null);
                return newBmp;
            }

        } else {
            return null;
        }
    }

    static int getMaxImgPrintWidth() {
        return maxPrintWidth;
    }

    static int getThreshold() {
        return threshold;
    }


}
