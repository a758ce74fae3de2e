/*
 * Edit, delete and preview callbacks carrying a ManifestData record; preview also passes an action
 * string to the listener.
 */
package com.lanretor.krcargo.Interface;

import android.view.View;

import com.lanretor.krcargo.DataModel.ManifestData.ManifestData;

public interface ManifestCallBack {
    void onEditClick(View view, ManifestData data);
    void onDelete(View view, ManifestData data);
    void onPreview(View view, ManifestData data, String action);
}
