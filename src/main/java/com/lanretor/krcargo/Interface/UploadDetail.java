/*
 * One preview callback receiving an UploadListData record and its position in the list.
 */
package com.lanretor.krcargo.Interface;

import android.view.View;

import com.lanretor.krcargo.DataModel.UploadList.UploadListData;

public interface UploadDetail {
    void preview(View view, UploadListData data, int position);

}
