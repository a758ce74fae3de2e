/*
 * Connects to one printer over an insecure RFCOMM socket on its own thread. The socket is made in
 * the constructor; run cancels discovery and blocks in connect. A failure, including a socket that
 * could not be made, reports connectionFailed, closes the socket and restarts the shared printer
 * instance. Success clears the printer's connectThread under that instance's lock, then passes the
 * socket to connected.
 */
package com.bluetooth.printer;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;

final class ConnectThread extends Thread {
    private BluetoothPrinter printer;
    private final BluetoothDevice device;
    private final BluetoothSocket socket;

    public ConnectThread(BluetoothPrinter printer, BluetoothDevice device) {
        this.printer = printer;
        this.device = device;
        BluetoothSocket tmp = null;

        try {
            tmp = device.createInsecureRfcommSocketToServiceRecord(BluetoothPrinter.serviceUuid);
        } catch (IOException e) {
            DebugLog.logException("create() failed", e);
        }

        this.socket = tmp;
    }

    /**
     * Closing the socket from another thread makes a connect blocked in run fail, so it takes the
     * failure path.
     */
    public final void cancel() {
        DebugLog.logTrace();

        try {
            if (this.socket != null) this.socket.close();
        } catch (IOException e) {
            DebugLog.logException("close() of connect socket failed", e);
        }

    }

    @Override
    public final void run() {
        this.setName("ConnectThread");
        this.printer.bluetoothAdapter.cancelDiscovery();

        try {
            if (this.socket == null) throw new IOException("no socket");
            this.socket.connect();
        } catch (IOException connectException) {
            DebugLog.logTrace("*** Connect IOE - 1 ***");
            this.printer.connectionFailed();

            try {
                if (this.socket != null) this.socket.close();
            } catch (IOException closeException) {
                DebugLog.logTrace("*** Connect IOE - 2 ***");
            }

            BluetoothPrinter.INSTANCE.start();
            return;
        }


        synchronized(BluetoothPrinter.INSTANCE) {
            printer.connectThread = null;

        }


        this.printer.connected(this.socket, this.device);
    }
}
