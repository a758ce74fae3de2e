/*
 * Builds and shows four dialogs: a print preview, a status picker, an upload preview and a fixed
 * sorry message. Each dialog is title-less and transparent, centred, full width and wrap-content
 * high, and closes on an outside tap. Every method repeats the same window setup before binding
 * its own views. Only showPrint reports back to its caller, through OnEventCallback.
 */
package com.lanretor.krcargo.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanretor.krcargo.DataModel.BookingListApiData.Data;
import com.lanretor.krcargo.DataModel.UploadList.UploadListData;
import com.lanretor.krcargo.Interface.OnEventCallback;
import com.lanretor.krcargo.R;

public class MyDailog {

    /**
     * data and onEventCallback must be non-null, because fields are read at once and the callback
     * is invoked without a check.
     */
    public static void showPrint(Context context, Bitmap myBitmap, Data data, final OnEventCallback onEventCallback) {
        final Dialog dialog = new Dialog(context);
        // requestFeature has to come before setContentView; Android throws if a window feature is
        // requested after content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.print_out);
        // Changing the window's own attribute object is what centres the dialog.
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        ImageView imageQR = dialog.findViewById(R.id.imageQR);
        TextView docateNoTV = dialog.findViewById(R.id.docateNoTV);
        TextView noOfPkgTv = dialog.findViewById(R.id.noOfPkgTV);
        TextView originTv = dialog.findViewById(R.id.originTV);
        TextView destinationTV = dialog.findViewById(R.id.destinationTV);

        // The QR image is shown exactly as the caller built it; no scaling is done here.
        imageQR.setImageBitmap(myBitmap);
        docateNoTV.setText(data.getDocketNo());
        noOfPkgTv.setText(data.getPackage());
        originTv.setText(data.getOrigin());
        destinationTV.setText(data.getDestination());


        RelativeLayout printButton = dialog.findViewById(R.id.printButton);
        printButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Event id 1 with a null payload is the only signal the caller gets. The dialog is
                // dismissed after the callback returns, so it is still open while the callback
                // runs.
                onEventCallback.onEvent(1, null);
                dialog.dismiss();
            }
        });
    }

    public static void statusDailog(Context context, String docketNo, String branchCode){
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.status_dailog);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Spinner statusSpinner = dialog.findViewById(R.id.statusSpinner);
        // Nine fixed labels in display order; a selected index maps into this array, so index 5,
        // for example, is "Delivered".
        String status[] = {"Booking Confirmed", "In The Hub", "Intransit", "Reached At", "Out Of Delivery", "Delivered", "Hold", "Cancel", "Pending"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                R.layout.my_spinner_style,status);

        // The same row layout serves both the closed spinner and its drop-down list.
        adapter.setDropDownViewResource(R.layout.my_spinner_style);
        statusSpinner.setAdapter(adapter);
    }

    /**
     * Shows an uploaded record's image with its docket number and document type; no listener is
     * attached, so it only closes by a tap outside or by back.
     */
    public static void showUploadPreview(Activity activity, UploadListData data){
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.upload_preview);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        ImageView imageView = dialog.findViewById(R.id.photo);
        TextView noTV = dialog.findViewById(R.id.prsNo);
        TextView typeTV = dialog.findViewById(R.id.type);

            // Glide ties the request to the activity's lifecycle and shows icon_pdf while the
            // image loads.
            Glide.with(activity).load(data.getImageUrl()).placeholder(R.drawable.icon_pdf).into(imageView);
            // A null docket number or type is shown as blank text instead of passing null to
            // setText.
            noTV.setText(data.getDocketNo() != null ? data.getDocketNo() : "");
            typeTV.setText(data.getDocType() != null ? data.getDocType() : "");
    }

    /**
     * Shows the sorry_dialog layout as it is, with no views bound and no callback; nothing here
     * attaches a listener to it.
     */
    public static void sorryDialog(Activity activity){
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.sorry_dialog);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

}
