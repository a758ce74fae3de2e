/*
 * Connects a DRSInfoFragment to its inflated layout. The constructor looks up each bound view by
 * id, casts it to the field's type, stores it on the fragment, and makes rl_date clicks call
 * dateSelect. A missing view or a wrong type fails right there, with a message naming the field.
 * unbind reverses this by clearing the fields and the click listener; it can succeed only once,
 * because it nulls target and a second call then throws.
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

public class DRSInfoFragment_ViewBinding implements Unbinder {
  private DRSInfoFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the fragment's
   * rl_date field has been cleared.
   */
  private View rlDateView;

  @UiThread
  public DRSInfoFragment_ViewBinding(final DRSInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_datevalue = Utils.findRequiredViewAsType(source, R.id.tv_datevalue, "field 'tv_datevalue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rl_date' and method 'dateSelect'");
    target.rl_date = Utils.castView(view, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);
    rlDateView = view;
    // The debouncing listener filters out rapid repeat taps before dateSelect runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.dateSelect(clicked);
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
    DRSInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails fast instead of touching
    // the fragment again.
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

    // Removing the listener drops the view's reference back to the fragment through the click
    // callback.
    rlDateView.setOnClickListener(null);
    rlDateView = null;
  }
}
