package com.bluetooth.printer.Enums;

/**
 * Barcode symbologies BarcodeBitmaps.encodeBarcode can render.
 */
public enum NGXBarcodeCommands {
   CODE39,
   UPCA,
   JAN13_EAN13,
   JAN8_EAN8,
   ITF,
   CODABAR,
   CODE128,
   /**
    * QRCode through DATAMATRIX are two-dimensional symbologies; the ones above are linear.
    */
   QRCode,
   PDF417,
   AZTEC,
   DATAMATRIX
}
