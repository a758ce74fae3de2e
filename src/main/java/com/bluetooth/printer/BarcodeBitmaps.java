/*
 * Turns text into a barcode image sized for the printer, and holds the progress widgets used while
 * connecting. encodeBarcode checks the length for the fixed-length retail formats and asks ZXing's
 * MultiFormatWriter for a BitMatrix with zero margin. It passes the matrix to renderMatrix, which
 * paints the modules black and white and adds the text as a caption underneath. renderMatrix then
 * places the result on a canvas as wide as the maximum printable image width. The progress dialog
 * and bar fields are set and read by the device-list classes, so they act as shared UI state for
 * the connection flow.
 */
package com.bluetooth.printer;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.widget.ProgressBar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.bluetooth.printer.Enums.NGXBarcodeCommands;

import java.util.HashMap;

class BarcodeBitmaps {
   public ProgressDialog progressDialog;
   public ProgressBar progressBar;
   Context mContext;
   Context pendingContext;

   /**
    * Builds the final bitmap in three steps: matrix bits to pixels, then the caption layout, then
    * placement on a canvas of full print width.
    */
   private static Bitmap renderMatrix(String text, BitMatrix matrix, Layout.Alignment alignment) {
      int width = matrix.getWidth();
      int height = matrix.getHeight();
      int[] pixels = new int[width * height];

      // Fills row by row, so pixel (x, y) lands at index y*width + x; a 100x50 matrix gives 5000
      // ints.
      for(int y = 0; y < height; ++y) {
         for(int x = 0; x < width; ++x) {
            if(matrix.get(x, y)) {
               pixels[y * width + x] = Color.BLACK;
            } else {
               pixels[y * width + x] = Color.WHITE;
            }
         }
      }

      Log.i("NGX", "Width: " + width + " Height: " + height);
      Bitmap barcode = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      barcode.setPixels(pixels, 0, width, 0, 0, width, height);
      TextPaint paint = new TextPaint();
      paint.setColor(Color.BLACK);
      paint.setTextSize(16.0F);
      paint.getStyle();
      // The caption wraps at the barcode's width and is always centered under it, whatever
      // alignment is passed in.
      StaticLayout layout = new StaticLayout(text, paint, barcode.getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
      int textHeight = layout.getHeight();
      Bitmap textBitmap = Bitmap.createBitmap(barcode.getWidth(), textHeight, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(textBitmap);
      canvas.drawColor(Color.WHITE);
      layout.draw(canvas);
      // Barcode on top, caption text below it
      Bitmap combined = Bitmap.createBitmap(barcode.getWidth(), barcode.getHeight() + textHeight, Bitmap.Config.ARGB_8888);
      canvas = new Canvas(combined);
      canvas.drawColor(Color.WHITE);
      canvas.drawBitmap(barcode, 0.0F, 0.0F, null);
      canvas.drawBitmap(textBitmap, 0.0F, barcode.getHeight(), null);
      // Output width is the printer's maximum image width; output height is the barcode height
      // plus the caption height.
      Bitmap result = Bitmap.createBitmap(BitmapPrintHelper.getMaxImgPrintWidth(), combined.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas resultCanvas = new Canvas(result);
      resultCanvas.drawColor(Color.WHITE);
      switch(alignment) {
      case ALIGN_NORMAL:
         resultCanvas.drawBitmap(combined, 0.0F, 0.0F, null);
         break;
      case ALIGN_CENTER:
         // Integer centering: with a print width of 384 and a barcode 200 wide, the left edge
         // lands at (384-200)/2 = 92.
         resultCanvas.drawBitmap(combined, (BitmapPrintHelper.getMaxImgPrintWidth() - barcode.getWidth()) / 2, 0.0F, null);
         break;
      case ALIGN_OPPOSITE:
         // Puts the barcode's right edge at the print width; a barcode wider than that gets a
         // negative offset and its left side is cut off.
         resultCanvas.drawBitmap(combined, BitmapPrintHelper.getMaxImgPrintWidth() - barcode.getWidth(), 0.0F, null);
         break;
      default:
         return result;
      }

      return result;
   }

   /**
    * Width and height are only requested sizes for ZXing; renderMatrix uses the matrix's own
    * dimensions, not these arguments.
    */
   protected static Bitmap encodeBarcode(String contents, NGXBarcodeCommands command, int width, int height, Layout.Alignment alignment) throws Exception {
      HashMap hints = new HashMap();
      // A zero margin removes ZXing's quiet zone, so the bars start at the bitmap edge.
      hints.put(EncodeHintType.MARGIN, 0);
      BitMatrix matrix;
      switch(command) {
      case CODE39:
         matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_39, width, height, hints);
         break;
      case UPCA:
         // Only the length is checked here, as 11 digits or 12 with the check digit; content
         // errors are left to ZXing.
         if(contents.length() != 11 && contents.length() != 12) {
            throw new Exception("Requested contents should be 11 or 12 digits long, but got " + contents.length());
         }

         matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.UPC_A, width, height, hints);
         break;
      case JAN13_EAN13:
         if(contents.length() != 12 && contents.length() != 13) {
            throw new Exception("Requested contents should be 12 or 13 digits long, but got " + contents.length());
         }

         matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.EAN_13, width, height, hints);
         break;
      case JAN8_EAN8:
         if(contents.length() != 8) {
            throw new Exception("Requested contents should be 8 digits long, but got " + contents.length());
         }

         matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.EAN_8, width, height, hints);
         break;
      case ITF:
         matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.ITF, width, height, hints);
         break;
      case CODABAR:
         matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODABAR, width, height, hints);
         break;
      case CODE128:
         matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, width, height, hints);
         break;
      case QRCode:
         matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, width, height, hints);
         break;
      case PDF417:
         matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.PDF_417, width, height, hints);
         break;
      case AZTEC:
         matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.AZTEC, width, height, hints);
         break;
      case DATAMATRIX:
         matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.DATA_MATRIX, width, height, hints);
         break;
      // A command with no format mapped here gives a null matrix, so encodeBarcode returns null
      // instead of throwing.
      default:
         matrix = null;
      }

      return matrix != null?renderMatrix(contents, matrix, alignment):null;
   }

   /**
    * Rebuilds the connecting dialog for the given context and keeps that context in
    * pendingContext, which the device list later casts to Activity. A null context leaves both
    * fields as they were.
    */
   void prepareProgressDialog(Context context) {
      if(context != null) {
         this.pendingContext = context;
         this.progressDialog = null;
         this.progressDialog = new ProgressDialog(context);
         this.progressDialog.setMessage("Please Wait. Connecting Printer.");
         // Neither a touch outside nor the back key dismisses it, so it stays until closed in
         // code.
         this.progressDialog.setCanceledOnTouchOutside(false);
         this.progressDialog.setCancelable(false);
      }
   }
}
