/*
 * An AppCompatTextView whose constructors read a font name from the CustomFontTextView styleable
 * in the layout XML. They then apply the matching shared typeface from CustomTypeFace, the same
 * way CustomFontEditText does.
 */
package com.lanretor.krcargo.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.lanretor.krcargo.R;

public class CustomFontTextView extends AppCompatTextView {

	public CustomFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyCustomFont(context, attrs);
	}

	public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyCustomFont(context, attrs);
	}

	private void applyCustomFont(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CustomFontTextView);
		// Index 0 is the first attribute declared in the CustomFontTextView styleable array.
		String typefaceName = a.getString(0);
		Typeface customFont = CustomTypeFace.getInstance(context)
				.getTypeFace(typefaceName);
		// Any name not matched by getTypeFace yields null, and that null is passed straight to
		// setTypeface.
		setTypeface(customFont);
		a.recycle();
	}

}
