package com.lanretor.krcargo.Interface;

import android.view.View;

/**
 * Row actions identified by adapter position rather than by the data object.
 */
public interface EditPreviewDelete {
    void onEditClick(View view, int position);
    void onDelete(View view, int position);
    void onPreview(View view, int position, String type);
}
