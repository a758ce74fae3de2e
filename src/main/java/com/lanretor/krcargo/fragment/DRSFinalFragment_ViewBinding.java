/*
 * Connects the final fragment's two button TextViews and seven input fields to views in its
 * inflated layout, and later disconnects them. ButterKnife.bind in the fragment's onCreateView
 * leads to this constructor. unbind may follow at most once and leaves all nine of the fragment's
 * view fields null.
 */
package com.lanretor.krcargo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretor.krcargo.R;

public class DRSFinalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private DRSFinalFragment target;

  @UiThread
  public DRSFinalFragment_ViewBinding(DRSFinalFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes findRequiredViewAsType throw, with the quoted field
    // name in the message. et_docate_no must be an AutoCompleteTextView because the fragment sets
    // an adapter and item click listener on it.
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.sr_no_et = Utils.findRequiredViewAsType(source, R.id.sr_no_et, "field 'sr_no_et'", EditText.class);
    target.et_docate_no = Utils.findRequiredViewAsType(source, R.id.et_docate_no, "field 'et_docate_no'", AutoCompleteTextView.class);
    target.et_booking_location = Utils.findRequiredViewAsType(source, R.id.et_booking_location, "field 'et_booking_location'", EditText.class);
    target.et_ware_house_drop_location = Utils.findRequiredViewAsType(source, R.id.et_ware_house_drop_location, "field 'et_ware_house_drop_location'", EditText.class);
    target.et_consigner = Utils.findRequiredViewAsType(source, R.id.et_consigner, "field 'et_consigner'", EditText.class);
    target.et_no_of_pkg = Utils.findRequiredViewAsType(source, R.id.et_no_of_pkg, "field 'et_no_of_pkg'", EditText.class);
    target.et_prepered_by = Utils.findRequiredViewAsType(source, R.id.et_prepered_by, "field 'et_prepered_by'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DRSFinalFragment target = this.target;
    // A repeated unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so the binding stops referring to the fragment even as it clears the
    // fragment's fields.
    this.target = null;

    target.tv_cancel = null;
    target.tv_save = null;
    target.sr_no_et = null;
    target.et_docate_no = null;
    target.et_booking_location = null;
    target.et_ware_house_drop_location = null;
    target.et_consigner = null;
    target.et_no_of_pkg = null;
    target.et_prepered_by = null;
  }
}
