package com.lanretor.krcargo.Utils.Dowunload;

import android.os.Environment;

public class CheckForSDCard {

    /**
     * True when external storage is mounted and writable.
     */
    public static boolean isSDCardPresent() {
        // A read-only mount reports MEDIA_MOUNTED_READ_ONLY, so it returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
