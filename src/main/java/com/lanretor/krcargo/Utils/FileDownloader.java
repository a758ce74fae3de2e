/*
 * Downloads a URL into a given file over HttpURLConnection, copying the body in 1 MiB chunks. When
 * it finishes, it posts a "Success" or "Download failed" toast to the main looper. After any
 * caught failure the target file is deleted. The Activity used for the toast is kept in a static
 * field that each call overwrites.
 */
package com.lanretor.krcargo.Utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownloader {
    /**
     * Read buffer of 1,048,576 bytes, allocated anew on each call.
     */
    private static final int MEGABYTE = 1024 * 1024;
    /**
     * Handler for posting messages to the UI Queue.
     */
    static Handler mHandler;
    static Activity activity;


    /**
     * Blocks on network I/O, so it must run off the main thread; targetFile is the file written, not
     * a folder.
     */
    public static void downloadFile(String fileUrl, File targetFile, Activity a) {


        // Becomes true only once the whole body has been written and the file closed; it decides
        // both the delete and the toast text.
        boolean done = false;
        HttpURLConnection con = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            activity = a;
            // Create a URL for the desired page
            URL url = new URL(fileUrl);

            // Open a connection
            con = (HttpURLConnection) url
                    .openConnection();
            // An HTTP error status makes getInputStream throw, which happens before the target
            // file is opened.
            con.connect();
            is = con.getInputStream();
            fos = new FileOutputStream(targetFile);
            int totalSize = con.getContentLength();
            byte[] buffer = new byte[MEGABYTE];
            int bufferLength = 0;

            // read returns -1 at end of stream; each pass writes only the bytes actually read into
            // the buffer.
            while ((bufferLength = is.read(buffer)) > 0){
                fos.write(buffer, 0, bufferLength);
            }

            fos.close();
            done = true;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing fos again after its close in the try is harmless; this block covers the
            // paths where an exception skipped that close.
            try {
                if (is != null) is.close();
                if (fos != null) fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (con != null) con.disconnect();
        }


        // A failed download leaves no partial file behind.
        if (!done) targetFile.delete();
        final String message = done ? "Success" : "Download failed";
        // Posting to the main looper lets the toast appear even though the download itself runs on
        // a worker thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable(){
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });

    }

     void workerThread() {
         mHandler.obtainMessage(1, 1).sendToTarget();
        Toast.makeText(activity, "Success", Toast.LENGTH_SHORT).show();
    }

}
