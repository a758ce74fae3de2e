/*
 * A single no-argument notification method; no data is passed to the listener.
 */
package com.lanretor.krcargo.Interface;

public interface FileDownloaded {
    void onFileDownloaded();
}
