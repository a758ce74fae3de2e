package com.bluetooth.printer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.TextPaint;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The printer facade. Holds the Bluetooth connection (state 0 none, 1 listen, 2 connecting,
 * 3 connected) and prints text and images as raster bitmaps over the RFCOMM socket. INSTANCE is
 * also the lock the connection threads synchronize on.
 * Handler messages to the app: 1 state change (arg1 = state), 4 connected (Bundle "device_name"),
 * 6 battery %, 7 paper out, 8 paper in, 9 switched off (obj = status text).
 */
public enum BluetoothPrinter {
   /**
    * The synchronized methods below lock this single instance, which is the lock the connection
    * threads share.
    */
   INSTANCE;

   // Serial Port Profile, the service the printer offers
   static final UUID PRINTER_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
   /**
    * The same UUID under the name other classes use.
    */
   static final UUID serviceUuid = PRINTER_UUID;

   /**
    * Set before the device list opens. It stays true until setListDialogShowing(false), so only
    * one list shows at a time.
    */
   private static boolean listDialogShowing;

   BluetoothAdapter adapter;
   /**
    * Both fields hold the same default adapter, set together in initService.
    */
   BluetoothAdapter bluetoothAdapter;
   /**
    * Volatile so getState() sees changes made under the lock on the connection threads.
    */
   volatile int state = 0;
   AcceptThread acceptThread;
   ConnectThread connectThread;
   ConnectedThread connectedThread;
   // One entry per write still waiting for the printer's acknowledgement (0xAA)
   final BlockingQueue<byte[]> replyQueue = new LinkedBlockingQueue<byte[]>();
   // A status reply is 4 bytes
   final byte[] replyBuffer = new byte[4];
   int replyLength;
   boolean pairingNewDevice;
   final BarcodeBitmaps barcodeBitmaps = new BarcodeBitmaps();

   private Context context;
   private Handler handler;
   private Handler mainHandler;
   // Bitmaps added since the last print()
   private final List<Bitmap> pendingItems = new ArrayList<Bitmap>();
   // Socket writes run here, in order, off the UI thread
   private final ExecutorService writer = Executors.newSingleThreadExecutor();

   /**
    * Keeps the app's handler for status messages and starts listening if idle.
    */
   public void initService(Context context, Handler handler) {
      this.context = context.getApplicationContext();
      this.handler = handler;
      this.mainHandler = new Handler(context.getMainLooper());
      // This is null on a device without Bluetooth; then nothing starts listening.
      this.adapter = this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
      if(this.adapter == null) {
         showStatus("Bluetooth is not available");
         return;
      }

      // Only from state 0: calling this again while listening or connected keeps the current
      // connection.
      if(this.state == 0) {
         start();
      }
   }

   public int getState() {
      return this.state;
   }

   /**
    * Shows paired and discovered printers; picking one connects to it. Asks to turn Bluetooth on first.
    */
   public void showDeviceList(Activity activity) {
      if(listDialogShowing) {
         return;
      }

      // With Bluetooth off, this call only asks to turn it on; the list needs another call.
      if(!this.bluetoothAdapter.isEnabled()) {
         activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
         return;
      }

      DeviceListDialog.checkBtPermissions(activity);
      // This is the dialog connect() shows while a ConnectThread runs.
      this.barcodeBitmaps.prepareProgressDialog(activity);
      // release() unregisters the list's receiver from this same activity
      this.barcodeBitmaps.mContext = activity;
      setListDialogShowing(true);
      DeviceListDialog.INSTANCE.showDeviceList(activity);
   }

   public void setPrinterWidth(PrinterWidth width) {
      BitmapPrintHelper.setMaxPrintWidth(width.dots);
   }

   /**
    * Adds the text, rendered as a bitmap, to the items print() sends.
    */
   public void addText(String text, Layout.Alignment alignment, TextPaint paint) {
      this.pendingItems.add(BitmapPrintHelper.textToBitmap(text, alignment, paint));
   }

   /**
    * Prints the text at once in the default 16 px black, after anything added before.
    */
   public void printUnicodeText(String text) {
      addText(text, Layout.Alignment.ALIGN_NORMAL, null);
      print();
   }

   /**
    * Prints the image at once, after anything added before.
    */
   public void printImage(Bitmap image) {
      this.pendingItems.add(image);
      print();
   }

   /**
    * Sends the added items to the printer, each as one raster image.
    */
   public void print() {
      // The copy is taken and the list cleared before the connection check, so items never carry
      // over to a later print(), even when nothing is sent.
      final List<Bitmap> items = new ArrayList<Bitmap>(this.pendingItems);
      this.pendingItems.clear();
      // Read once: the whole batch goes to this connection, even if another is made meanwhile.
      final ConnectedThread out = this.connectedThread;
      if(out == null) {
         showStatus("Printer not connected");
         return;
      }

      this.writer.execute(new Runnable() {
         @Override
         public void run() {
            // Each item is queued in replyQueue before its write, so its acknowledgement always
            // has an entry to remove. If interrupted, the rest of the batch is not sent.
            for(Bitmap item : items) {
               byte[] data = rasterCommand(item);
               try {
                  replyQueue.put(data);
               } catch (InterruptedException e) {
                  return;
               }
               out.write(data);
            }
         }
      });
   }

   /**
    * ESC/POS "GS v 0": the bitmap fitted to the print width and thresholded, as rows of dots.
    */
   private static byte[] rasterCommand(Bitmap item) {
      // The work is done on a mutable ARGB_8888 copy, so the caller's bitmap is left as given.
      Bitmap image = BitmapPrintHelper.fitToPrintWidth(item).copy(Bitmap.Config.ARGB_8888, true);
      image = BitmapPrintHelper.toBinaryBitmap(image, true, false, BitmapPrintHelper.getThreshold());
      byte[] raster = BitmapPrintHelper.toFullRasterBytes(image);
      // 8 dots per byte: a 576-dot row is 72 bytes, and 72 bytes × 300 rows gives 21600 raster
      // bytes.
      int widthBytes = image.getWidth() / 8;
      int height = raster.length / widthBytes;
      byte[] command = new byte[8 + raster.length];
      // GS v 0 with m = 0, then width in bytes and height in dots, each low byte first. For 72 ×
      // 300 that is 48 00 2C 01.
      command[0] = 0x1D;
      command[1] = 0x76;
      command[2] = 0x30;
      command[3] = 0;
      command[4] = (byte)widthBytes;
      command[5] = (byte)(widthBytes >> 8);
      command[6] = (byte)height;
      command[7] = (byte)(height >> 8);
      // For example, 0x01 becomes 0x80 and 0x03 becomes 0xC0.
      for(int i = 0; i < raster.length; ++i) {
         // toRasterBytes puts the leftmost dot in the lowest bit; the printer takes it in the highest
         command[8 + i] = (byte)(Integer.reverse(raster[i] & 0xFF) >>> 24);
      }
      return command;
   }

   /**
    * Connects to the device with this address on a ConnectThread.
    */
   synchronized void connect(String address) {
      // getRemoteDevice throws IllegalArgumentException for an address that is not a valid
      // Bluetooth address.
      BluetoothDevice device = this.bluetoothAdapter.getRemoteDevice(address);
      // Only a pending attempt is cancelled; a running AcceptThread keeps listening.
      if(this.state == 2 && this.connectThread != null) {
         this.connectThread.cancel();
         this.connectThread = null;
      }

      if(this.connectedThread != null) {
         this.connectedThread.cancel();
         this.connectedThread = null;
      }

      // State 2 is set before the thread starts, so getState() already reports connecting.
      setState(2);
      this.connectThread = new ConnectThread(this, device);
      this.connectThread.start();
      if(this.barcodeBitmaps.progressDialog != null) {
         this.barcodeBitmaps.progressDialog.show();
      }
   }

   /**
    * Takes over a connected socket: only this connection is kept.
    */
   synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
      // Listening stops too, so no incoming connection can replace this one.
      cancelThreads(true);

      this.connectedThread = new ConnectedThread(this, socket);
      this.connectedThread.start();
      if(this.handler != null) {
         Message msg = this.handler.obtainMessage(4);
         Bundle bundle = new Bundle();
         bundle.putString("device_name", device.getName());
         msg.setData(bundle);
         this.handler.sendMessage(msg);
      }

      // The app gets message 4 with the name before state 3.
      setState(3);
      dismissProgressDialog();
   }

   /**
    * The caller (ConnectThread) then calls start().
    */
   void connectionFailed() {
      dismissProgressDialog();
      showStatus("Unable to connect device");
   }

   /**
    * Drops any connection and listens for incoming ones.
    */
   synchronized void start() {
      // An existing AcceptThread is kept; only one is ever created here.
      cancelThreads(false);
      setState(1);
      if(this.acceptThread == null) {
         this.acceptThread = new AcceptThread(this);
         this.acceptThread.start();
      }
   }

   synchronized void disconnectFromPrinter() {
      // From state 0, a later initService starts listening again.
      cancelThreads(true);
      setState(0);
   }

   /**
    * Cancels the connecting and the connected thread, and the listening one where asked.
    */
   private void cancelThreads(boolean acceptToo) {
      if(this.connectThread != null) {
         this.connectThread.cancel();
         this.connectThread = null;
      }

      if(this.connectedThread != null) {
         this.connectedThread.cancel();
         this.connectedThread = null;
      }

      if(acceptToo && this.acceptThread != null) {
         this.acceptThread.cancel();
         this.acceptThread = null;
      }
   }

   private void setState(int state) {
      this.state = state;
      if(this.handler != null) {
         this.handler.obtainMessage(1, state, -1).sendToTarget();
      }
   }

   /**
    * A Toast on the UI thread.
    */
   void showStatus(final String status) {
      DebugLog.logTrace(status);
      // Before initService there is no context, so the status is only logged.
      if(this.context == null) {
         return;
      }

      // Callers include connection threads; the Toast is posted to the main looper.
      this.mainHandler.post(new Runnable() {
         @Override
         public void run() {
            Toast.makeText(context, status, Toast.LENGTH_SHORT).show();
         }
      });
   }

   void sendStatus(int what, String status) {
      if(this.handler != null) {
         this.handler.obtainMessage(what, status).sendToTarget();
      }
   }

   /**
    * The finished reply answers the last write, like an 0xAA acknowledgement.
    */
   void notifyPrintFinished(String status) throws InterruptedException {
      // take() would block with an empty queue, so an entry is only removed when peek finds one.
      if(this.replyQueue.peek() != null) {
         this.replyQueue.take();
      }

      showStatus(status);
   }

   private void dismissProgressDialog() {
      final ProgressDialog dialog = this.barcodeBitmaps.progressDialog;
      // mainHandler stays null until initService.
      if(dialog == null || this.mainHandler == null) {
         return;
      }

      this.mainHandler.post(new Runnable() {
         @Override
         public void run() {
            // The dialog may already have been closed by the time this runs.
            if(dialog.isShowing()) {
               dialog.dismiss();
            }
         }
      });
   }

   static void setListDialogShowing(boolean showing) {
      listDialogShowing = showing;
   }

   /**
    * Printers are recognised by name: the NGX service name or a name saying printer.
    */
   static boolean isSupportedPrinter(String deviceName) {
      if(deviceName == null) {
         return false;
      }

      // Locale.US keeps the match independent of the device locale. Under a Turkish locale,
      // "print" would upper-case to "PRİNT" and not match.
      String name = deviceName.toUpperCase(Locale.US);
      return name.contains("NGX") || name.contains("BTP") || name.contains("PRINT");
   }
}
