/*
 * Loads three font files from assets once and hands them out by name. getInstance must be called
 * before any instance method: it stores the application context and, on its first call only,
 * creates the singleton and the bold, light and regular typefaces. Every instance method reads
 * those static fields. Names are compared with the string resources tds_bold, tds_light and
 * tds_regular. getTypeFace returns null for any other name, while the TextView, EditText and
 * Button overloads of setTypeFace fall back to regular.
 */
package com.lanretor.krcargo.customs;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanretor.krcargo.R;

public class CustomTypeFace {

	// Context
	private static Context mContext;
	// Typefaces
	private static Typeface typefaceBold, typefaceLight, typefaceRegular;
	private static CustomTypeFace instance;

	public static CustomTypeFace getInstance(Context context) {
		// Locking on the class means the instance and the three fonts are created at most once,
		// even with concurrent callers.
		synchronized (CustomTypeFace.class) {
			// Replaced on every call, even after the instance exists. Using the application
			// context keeps the static field from holding an Activity.
			mContext = context.getApplicationContext();
			if (instance == null) {
				instance = new CustomTypeFace();
				typefaceBold = Typeface.createFromAsset(mContext
						.getResources().getAssets(),
						"fonts/tdsbold.ttf");
				typefaceLight = Typeface.createFromAsset(mContext
						.getResources().getAssets(),
						"fonts/tdslight.ttf");
				typefaceRegular = Typeface.createFromAsset(mContext
						.getResources().getAssets(),
						"fonts/tdsregular.ttf");
			}
			return instance;
		}
	}

	public Typeface getTypeFace(String fontFamily) {

		// Compares character content with the resource string, which is looked up again on each
		// call.
		if (fontFamily.contentEquals(mContext.getString(R.string.tds_bold))) {
			return typefaceBold;
		} else if (fontFamily.contentEquals(mContext
				.getString(R.string.tds_light))) {
			return typefaceLight;
		} else if (fontFamily.contentEquals(mContext
				.getString(R.string.tds_regular))) {
			return typefaceRegular;
		} else {
			return null;
		}

	}

	public void setTypeFace(TextView view, String fontFamily) {

		if (fontFamily.contentEquals(mContext.getString(R.string.tds_bold))) {
			view.setTypeface(typefaceBold);
		} else if (fontFamily.contentEquals(mContext
				.getString(R.string.tds_light))) {
			view.setTypeface(typefaceLight);
		} else if (fontFamily.contentEquals(mContext
				.getString(R.string.tds_regular))) {
			view.setTypeface(typefaceRegular);
		} else {
			// Unknown names get the regular font instead of leaving the view's current font
			// unchanged.
			view.setTypeface(typefaceRegular);
		}

	}

	public void setTypeFace(EditText view, String fontFamily) {

		if (fontFamily.contentEquals(mContext.getString(R.string.tds_bold))) {
			view.setTypeface(typefaceBold);
		} else if (fontFamily.contentEquals(mContext
				.getString(R.string.tds_light))) {
			view.setTypeface(typefaceLight);
		} else if (fontFamily.contentEquals(mContext
				.getString(R.string.tds_regular))) {
			view.setTypeface(typefaceRegular);
		} else {
			view.setTypeface(typefaceRegular);
		}

	}

	public void setTypeFace(Button view, String fontFamily) {

		if (fontFamily.contentEquals(mContext.getString(R.string.tds_bold))) {
			view.setTypeface(typefaceBold);
		} else if (fontFamily.contentEquals(mContext
				.getString(R.string.tds_light))) {
			view.setTypeface(typefaceLight);
		} else if (fontFamily.contentEquals(mContext
				.getString(R.string.tds_regular))) {
			view.setTypeface(typefaceRegular);
		} else {
			view.setTypeface(typefaceRegular);
		}

	}

}
