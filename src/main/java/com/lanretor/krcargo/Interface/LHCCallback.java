/*
 * Edit, delete and preview callbacks carrying an LHCData record; preview also receives a free-form
 * action string.
 */
package com.lanretor.krcargo.Interface;

import android.view.View;

import com.lanretor.krcargo.DataModel.LHC.GetLHC.LHCData;

public interface LHCCallback {
    void onEditClick(View view, LHCData data);
    void onDelete(View view, LHCData data);
    void onPreview(View view, LHCData data, String action);
}
