package com.lanretor.krcargo.Interface;

import android.view.View;

/**
 * Row actions of the PRS and DRS lists: edit and preview get the record's id, delete its adapter
 * position.
 */
public interface EditPreviewDelete {
    void onEditClick(View view, int id);
    void onDelete(View view, int position);
    void onPreview(View view, int position, String id);
}
