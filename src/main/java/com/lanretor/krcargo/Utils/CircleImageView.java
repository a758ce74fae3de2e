package com.lanretor.krcargo.Utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round profile image; the drawing comes from the de.hdodenhof circleimageview library.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    /**
     * The one-argument form is for building the view in code. Layout inflation needs the
     * two-argument form.
     */
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
