/*
 * Links the PRSInfoFragment view fields to views in its inflated layout and sends taps on the date
 * row to dateSelect. The constructor looks up each required id and assigns it to the fragment;
 * unbind nulls those fields and detaches the one click listener it set.
 */
package com.lanretor.krcargo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretor.krcargo.R;

public class PRSInfoFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private PRSInfoFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on the date row.
   */
  private View rlDateView;

  @UiThread
  public PRSInfoFragment_ViewBinding(final PRSInfoFragment target, View source) {
    this.target = target;

    View view;
    // A view that is missing from the layout, or has another type, makes findRequiredViewAsType
    // throw, so the layout must contain every one of these ids.
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_datevalue = Utils.findRequiredViewAsType(source, R.id.tv_datevalue, "field 'tv_datevalue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rl_date' and method 'dateSelect'");
    target.rl_date = Utils.castView(view, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);
    rlDateView = view;
    // The debouncing listener drops repeated taps in quick succession, so one burst of taps opens
    // only one date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateSelect(p0);
      }
    });
    target.prs_no_et = Utils.findRequiredViewAsType(source, R.id.prs_no_et, "field 'prs_no_et'", EditText.class);
    target.et_vehical_no = Utils.findRequiredViewAsType(source, R.id.et_vehical_no, "field 'et_vehical_no'", EditText.class);
    target.et_vehical_type = Utils.findRequiredViewAsType(source, R.id.et_vehical_type, "field 'et_vehical_type'", EditText.class);
    target.et_vehical_person_name = Utils.findRequiredViewAsType(source, R.id.et_vehical_person_name, "field 'et_vehical_person_name'", EditText.class);
    target.et_vehical_person_contact = Utils.findRequiredViewAsType(source, R.id.et_vehical_person_contact, "field 'et_vehical_person_contact'", EditText.class);
    target.et_starting_km = Utils.findRequiredViewAsType(source, R.id.et_starting_km, "field 'et_starting_km'", EditText.class);
    target.et_ending_km = Utils.findRequiredViewAsType(source, R.id.et_ending_km, "field 'et_ending_km'", EditText.class);
    target.et_vehcial_rate = Utils.findRequiredViewAsType(source, R.id.et_vehcial_rate, "field 'et_vehcial_rate'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PRSInfoFragment target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_next = null;
    target.tv_datevalue = null;
    target.rl_date = null;
    target.prs_no_et = null;
    target.et_vehical_no = null;
    target.et_vehical_type = null;
    target.et_vehical_person_name = null;
    target.et_vehical_person_contact = null;
    target.et_starting_km = null;
    target.et_ending_km = null;
    target.et_vehcial_rate = null;

    // Removing the listener stops the date row from keeping a reference to the fragment.
    rlDateView.setOnClickListener(null);
    rlDateView = null;
  }
}
