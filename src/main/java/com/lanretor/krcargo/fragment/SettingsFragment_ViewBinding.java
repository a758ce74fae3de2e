/*
 * Fills seven view fields of a SettingsFragment from its inflated layout and clears them in
 * unbind. The constructor looks up each view by id under source and checks its type. unbind nulls
 * target first, so a second call throws, and then nulls the same seven fields. No listeners are
 * set here; the fragment wires its own clicks.
 */
package com.lanretor.krcargo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretor.krcargo.R;
import com.lanretor.krcargo.Utils.CircleImageView;
import com.lanretor.krcargo.Utils.ImageZoom.ImageViewZoom;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // Any missing id or wrong view type stops binding with an error naming the quoted field.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.nameET, "field 'nameET'", EditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", CircleImageView.class);
    target.cameraRL = Utils.findRequiredViewAsType(source, R.id.cameraRL, "field 'cameraRL'", RelativeLayout.class);
    target.saveRL = Utils.findRequiredViewAsType(source, R.id.saveRL, "field 'saveRL'", RelativeLayout.class);
    // The field name differs from its id, so activity_main_image_view must exist in the bound
    // layout or binding fails.
    target.imageViewZoom = Utils.findRequiredViewAsType(source, R.id.activity_main_image_view, "field 'imageViewZoom'", ImageViewZoom.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameET = null;
    target.emailET = null;
    target.layoutBottomSheet = null;
    target.profileImage = null;
    target.cameraRL = null;
    target.saveRL = null;
    target.imageViewZoom = null;
  }
}
