/*
 * Listens for incoming RFCOMM connections on the printer service record and passes accepted
 * sockets to the shared printer object when its state allows. The constructor opens the server
 * socket. run() loops on accept() until the printer's state reaches 3 or there is no server
 * socket. cancel() closes the server socket, which makes a blocked accept() throw and so ends the
 * loop. The state is read while holding the BluetoothPrinter.INSTANCE lock, so the choice to keep
 * or drop a socket matches the state at that moment.
 */
package com.bluetooth.printer;

import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;

final class AcceptThread extends Thread {
   private BluetoothPrinter printer;
   private final BluetoothServerSocket mmServerSocket;

   public AcceptThread(BluetoothPrinter printer) {
      this.printer = printer;
      DebugLog.logTrace();

      BluetoothServerSocket serverSocket;
      try {
         // If listening fails the field stays null, and run() then exits at once without accepting
         // anything.
         serverSocket = printer.adapter.listenUsingRfcommWithServiceRecord("NGX-BTP", BluetoothPrinter.PRINTER_UUID);
      } catch (Exception e) {
         DebugLog.logException("listen() failed", e);
         serverSocket = null;
      }

      this.mmServerSocket = serverSocket;
   }

   public final void cancel() {
      if(this.mmServerSocket == null) {
         return;
      }

      try {
         this.mmServerSocket.close();
      } catch (IOException e) {
         DebugLog.logException("close() of server failed", e);
      }
   }

   @Override
   public final void run() {
      this.setName("AcceptThread");

      while(this.printer.state != 3 && this.mmServerSocket != null) {
         try {
            BluetoothSocket socket = this.mmServerSocket.accept();
            if(socket != null) {
               synchronized(BluetoothPrinter.INSTANCE) {
                  // In states 1 and 2 the socket goes to connected(). In states 0 and 3 it is
                  // closed.
                  switch(this.printer.state) {
                  case 0:
                  case 3:
                     // Not ready or already connected: drop the incoming socket
                     try {
                        socket.close();
                     } catch (Exception e) {
                        DebugLog.logException("Could not close unwanted socket", e);
                     }
                     break;
                  case 1:
                  case 2:
                     this.printer.connected(socket, socket.getRemoteDevice());
                     break;
                  default:
                     break;
                  }
               }
            }
         } catch (Exception e) {
            // Any accept failure, including the one cancel() causes, ends the thread instead of
            // retrying.
            DebugLog.logTrace("Accept Exception");
            break;
         }
      }
   }
}
