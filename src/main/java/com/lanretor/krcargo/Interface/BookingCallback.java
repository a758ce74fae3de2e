/*
 * Callbacks for edit, delete and preview on a booking Data record; preview also carries a docket
 * number.
 */
package com.lanretor.krcargo.Interface;

import android.view.View;

import com.lanretor.krcargo.DataModel.BookingListApiData.Data;

public interface BookingCallback {
    void onEditClick(View view, Data data);
    void onDelete(View view, Data data);
    void onPreview(View view, Data data, String docketNo);
}
