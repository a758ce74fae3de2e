package com.lanretor.krcargo.Utils.ImageZoom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;

/**
 * An ImageView whose image opens full screen in a dialog on a tap; a tap on the dialog closes it.
 */
public class ImageViewZoom extends ImageView {

    private ImageViewZoomConfig config;

    public ImageViewZoom(Context context) {
        // Passes null attributes to the two-argument constructor, so the tap listener is set
        // either way.
        this(context, null);
    }

    public ImageViewZoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    public void setConfig(ImageViewZoomConfig config) {
        this.config = config;
    }

    /**
     * The current image as Base64 PNG, or null while the view holds no bitmap.
     */
    public String getBase64() {
        // This also covers a null drawable. Vector and colour drawables give null too.
        if (!(getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP gives a single line with no line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private void showDialog() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // A full-screen black theme with no title bar. A tap on the image dismisses it.
        final Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(getContext());
        // A copy of the drawable, so this view keeps its own.
        Drawable.ConstantState state = drawable.getConstantState();
        image.setImageDrawable(state != null ? state.newDrawable(getResources()) : drawable);
        // Fits the whole image on screen and keeps its aspect ratio.
        image.setScaleType(ScaleType.FIT_CENTER);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(image);
        dialog.show();
    }
}
