/*
 * An EditText whose constructors read a font name from the CustomFontTextView styleable in the
 * layout XML. They then apply the matching shared typeface from CustomTypeFace.
 */
package com.lanretor.krcargo.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lanretor.krcargo.R;

public class CustomFontEditText extends EditText {

	public CustomFontEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyCustomFont(context, attrs);
	}

	public CustomFontEditText(Context context, AttributeSet attrs, int defStyle) {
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
		setTypeface(customFont);
		// Recycled only after the value is read, because the TypedArray goes back to a shared
		// pool.
		a.recycle();
	}

}
