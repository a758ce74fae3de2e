/*
 * Edit and delete callbacks that identify the row only by its int position.
 */
package com.lanretor.krcargo.Interface;

import android.view.View;

public interface Itemclicklistener {
    void onEditClick(View view,int position);
    void onDelete(View view,int position);

}
