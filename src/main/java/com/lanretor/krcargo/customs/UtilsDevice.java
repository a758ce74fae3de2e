/*
 * Returns the current display width in pixels from the context's resources.
 */
package com.lanretor.krcargo.customs;

import android.content.Context;

public class UtilsDevice {

    public static int getScreenWidth(Context mContext) {
        return mContext.getResources().getDisplayMetrics().widthPixels;
    }
}
