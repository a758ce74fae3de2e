/*
 * Shows a short Snackbar with the app colour as background and white message text. The helper is a
 * static method on an interface, so callers use it without any instance. The message view is found
 * through the support library's snackbar_text id and recoloured before show().
 */
package com.lanretor.krcargo.Interface;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.lanretor.krcargo.R;

public interface Sneckbar {
    public static void onSnack(View view, Context mContext, String msg){
        Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT)
                .setAction("Action", null);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(mContext.getResources().getColor(R.color.appcolor));
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(mContext.getResources().getColor(R.color.white));
        snackbar.show();
    }
}
