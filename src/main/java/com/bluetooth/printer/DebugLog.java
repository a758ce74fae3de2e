package com.bluetooth.printer;

import android.util.Log;

import java.util.Locale;

/**
 * Logging for the printer package, under the tag "NGX".
 */
final class DebugLog {
   private static final String TAG = "NGX";
   // Off: device rows show names only (DeviceListDialog, DiscoveryReceiver).
   private static boolean debugMode = false;

   private DebugLog() {
   }

   static boolean isDebugMode() {
      return debugMode;
   }

   /**
    * Logs the calling method.
    */
   static void logTrace() {
      // Index 0 is logTrace itself; index 1 is the method that called it.
      StackTraceElement caller = new Throwable().getStackTrace()[1];
      Log.d(TAG, caller.getClassName() + "." + caller.getMethodName());
   }

   static void logTrace(String message) {
      Log.d(TAG, message);
   }

   static void logException(String message, Exception e) {
      Log.e(TAG, message, e);
   }

   static void logException(Exception e) {
      // getMessage() may be null; String.valueOf turns that into the text "null".
      Log.e(TAG, String.valueOf(e.getMessage()), e);
   }

   /**
    * Upper-case hex, each byte followed by one space: {0x1B, 0x00} gives "1B 00 ".
    */
   static String bytesToHex(byte[] bytes) {
      StringBuilder hex = new StringBuilder();
      for(byte b : bytes) {
         // b & 0xFF gives 0..255, so 0xAA prints as "AA ".
         hex.append(String.format(Locale.US, "%02X ", b & 0xFF));
      }
      return hex.toString();
   }
}
