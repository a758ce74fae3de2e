/*
 * Shows a non-cancellable, untitled dialog with a transparent background and an indeterminate
 * progress bar over an Activity, and later hides it. show builds a new Dialog on each call, and
 * dissmiss closes only the most recent one. The showing flag records what was last requested, not
 * the dialog's own state.
 */
package com.lanretor.krcargo.customs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import com.lanretor.krcargo.R;

public class LoadingPopup {
	private boolean showing = false;
	private Dialog dialog;
	Activity activity;

	public LoadingPopup(Activity activity) {
		this.activity = activity;
	}

	public void show() {
		try {
			dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCanceledOnTouchOutside(false);
			dialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(activity.getResources().getColor(
							R.color.transparent)));
			dialog.setContentView(R.layout.popup_loading);
			dialog.setCancelable(false);

			ProgressBar progressBar = (ProgressBar) dialog
					.findViewById(R.id.progressBar);
			progressBar.setIndeterminate(true);
			showing = true;
			if (activity != null) {
				dialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void dissmiss() {
		try {
			showing = false;
			// Skips the dismiss when show was never called or the dialog is already closed.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		} catch (Exception e) {

		}

	}

	public boolean isShowing() {
		return showing;
	}

}
