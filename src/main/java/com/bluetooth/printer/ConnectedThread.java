/*
 * Owns a connected printer socket: write sends data, and run polls input until cancelled or an I/O
 * error, which disconnects. Read bytes are filtered into the printer's shared replyBuffer and
 * replyLength. At 4 or 8 bytes the reply is matched as hex text and turned into status messages, a
 * print-finished notice or a battery level. The printer's replyQueue loses one entry when a lone
 * byte -86 arrives or when no input is waiting.
 */
package com.bluetooth.printer;

import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

final class ConnectedThread extends Thread {
    private BluetoothPrinter printer;
    private final BluetoothSocket socket;
    private final InputStream inputStream;
    private final OutputStream outputStream;
    private boolean cancelled = false;

    public ConnectedThread(BluetoothPrinter printer, BluetoothSocket socket) {
        this.printer = printer;
        this.socket = socket;
        InputStream tmpIn = null;
        OutputStream tmpOut = null;


        try {
            tmpIn = socket.getInputStream();
            tmpOut = socket.getOutputStream();
        } catch (IOException e) {
            DebugLog.logException("temp sockets not created", e);
        }

        this.inputStream = tmpIn;
        this.outputStream = tmpOut;
    }

    /**
     * The flag is set before closing so run leaves its loop at the next check; close errors are
     * ignored.
     */
    public final void cancel() {
        this.cancelled = true;

        try {
            if (this.socket != null) {
                this.socket.close();
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Polls available() instead of blocking in read, so idle passes can still drain replyQueue;
     * index is the write position in replyBuffer. An interrupt from take is printed and polling
     * continues.
     */
    @Override
    public final void run() {
        int index = 0;
        byte[] buffer = new byte[32];

        while(true) {
            while(!this.cancelled) {
                try {
                    int available = this.inputStream.available();
                    // Checking peek first means take does not block the poll on an empty queue.
                    if (available == 0 && this.printer.replyQueue.peek() != null) {
                        this.printer.replyQueue.take();
                    }

                    if (available != 0) {
                        int bytes;
                        int i;
                        String reply;
                        // Only a read of exactly one byte, -86, bypasses collecting: it removes a
                        // replyQueue entry and skips the reply check.
                        if ((bytes = this.inputStream.read(buffer)) <= 0 || bytes != 1 || buffer[0] != -86) {

                            for(i = 0; i < bytes; ++i) {
                                try {
                                    // Bytes 96 and -8 are dropped, and a read whose first byte is
                                    // 36 adds nothing because buffer[0] is tested for every i; a
                                    // read of 27, 96, 0 adds 27 and 0.
                                    if (buffer[i] != 96 && buffer[i] != -8 && buffer[0] != 36) {
                                        this.printer.replyBuffer[index] = buffer[i];
                                        ++this.printer.replyLength;
                                        ++index;
                                    }
                                } catch (ArrayIndexOutOfBoundsException overflow) {
                                    this.printer.replyLength = 0;
                                    Arrays.fill(this.printer.replyBuffer, (byte)0);
                                    index = 0;
                                    break;
                                }
                            }
                        } else {
                            this.printer.replyQueue.take();
                            continue;
                        }


                        // The hex text covers all of replyBuffer, not just replyLength bytes, and
                        // is matched exactly; replyLength restarts for the next reply.
                        if (this.printer.replyLength == 4 || this.printer.replyLength == 8) {
                            reply = DebugLog.bytesToHex(this.printer.replyBuffer);
                            this.printer.replyLength = 0;
                            byte statusCode = -1;
                            // statusCode stays -1 for any other reply.
                            switch(reply) {
                                case "1B 00 55 00 ":
                                    statusCode = 0;
                                    break;
                                case "1B 00 66 00 ":
                                    statusCode = 1;
                                    break;
                                case "1B 00 67 00 ":
                                    statusCode = 2;
                                    break;
                                case "1B 00 68 00 ":
                                    statusCode = 3;
                            }

                            try {
                                // Code 0 also disconnects, and codes 0 to 2 send statuses 9, 7 and
                                // 8; code 3 only notifies that printing finished.
                                switch(statusCode) {
                                    case 0:
                                        this.printer.showStatus("Bluetooth Printer is Switched Off");
                                        this.printer.sendStatus(9, "Bluetooth Printer is Switched Off");
                                        this.printer.disconnectFromPrinter();
                                        break;
                                    case 1:
                                        this.printer.showStatus("PAPER OUT");
                                        this.printer.sendStatus(7, "PAPER OUT");
                                        break;
                                    case 2:
                                        this.printer.showStatus("PAPER IN");
                                        this.printer.sendStatus(8, "PAPER IN");
                                        break;
                                    case 3:
                                        this.printer.notifyPrintFinished("PRINTING FINISH");
                                        break;
                                    default:
                                        // Other replies starting 1B 42 carry the level as the
                                        // third hex pair: "1B 42 5A ..." gives
                                        // Integer.decode("0x5A") = 90, sent as status 6.
                                        if (reply.startsWith("1B 42 ")) {
                                            i = Integer.decode("0x" + reply.split(" ")[2]);
                                            this.printer.showStatus("Battery level: " + i + "%");
                                            this.printer.sendStatus(6, String.valueOf(i));
                                        }
                                }
                            } catch (InterruptedException interrupted) {
                                interrupted.printStackTrace();
                            }
                            // A handled reply starts a new one at the beginning of the buffer
                            index = 0;
                        }
                    }

                    continue;
                } catch (InterruptedException interrupted) {
                    interrupted.printStackTrace();
                    continue;
                } catch (IOException e) {
                    DebugLog.logException("disconnected", e);
                    this.printer.disconnectFromPrinter();
                }
                break;
            }

            return;
        }
    }

    /**
     * Runs on the caller's thread; a failed write disconnects instead of throwing.
     */
    public final void write(byte[] buffer) {
        try {
            this.outputStream.write(buffer);
        } catch (IOException e) {
            this.printer.disconnectFromPrinter();
        }

    }
}
