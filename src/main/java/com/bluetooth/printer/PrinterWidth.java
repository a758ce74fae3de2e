package com.bluetooth.printer;

/**
 * Printable width of the printer head, in dots at 8 dots per mm.
 */
public enum PrinterWidth {
   /**
    * 576 dots at 8 per mm is 72 mm, or 72 bytes per raster row.
    */
   PRINT_WIDTH_72MM(576);

   final int dots;

   PrinterWidth(int dots) {
      this.dots = dots;
   }
}
