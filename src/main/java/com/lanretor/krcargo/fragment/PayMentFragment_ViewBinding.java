/*
 * Binds the views of a PayMentFragment layout into the fragment's fields and wires its two click
 * handlers, in Butter Knife's Unbinder form. The constructor looks up each required view by id
 * under source and checks its type. It keeps the submit and cancel views so their listeners can be
 * removed later. unbind clears every field the constructor filled. Only the first call to unbind
 * succeeds; a second call throws.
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

public class PayMentFragment_ViewBinding implements Unbinder {
  private PayMentFragment target;

  /**
   * Kept apart from target.tvsubmit because unbind nulls the fragment's fields before it removes
   * this view's listener.
   */
  private View viewTvSubmit;

  private View viewTvCancel;

  @UiThread
  public PayMentFragment_ViewBinding(final PayMentFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing from source or
    // the view is not of the given class.
    target.rlparent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlparent'", RelativeLayout.class);
    target.rlmanageboking = Utils.findRequiredViewAsType(source, R.id.rl_manageboking, "field 'rlmanageboking'", RelativeLayout.class);
    target.rlpackagescroll = Utils.findRequiredViewAsType(source, R.id.rl_packagescroll, "field 'rlpackagescroll'", RelativeLayout.class);
    // Looked up untyped first because the same view both fills tvsubmit and receives the listener;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvsubmit' and method 'submitClick'");
    target.tvsubmit = Utils.castView(view, R.id.tv_submit, "field 'tvsubmit'", TextView.class);
    viewTvSubmit = view;
    // The debouncing listener ignores a click that follows another before the main thread resets
    // it, so a quick double tap calls submitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitClick();
      }
    });
    target.etperkgcharges = Utils.findRequiredViewAsType(source, R.id.et_perkgcharges, "field 'etperkgcharges'", EditText.class);
    target.ethandlingcharging = Utils.findRequiredViewAsType(source, R.id.et_handlingcharging, "field 'ethandlingcharging'", EditText.class);
    target.etcodcharges = Utils.findRequiredViewAsType(source, R.id.et_codcharges, "field 'etcodcharges'", EditText.class);
    target.ethigherfloor = Utils.findRequiredViewAsType(source, R.id.et_higherfloor, "field 'ethigherfloor'", EditText.class);
    target.etmathadicharge = Utils.findRequiredViewAsType(source, R.id.et_mathadicharge, "field 'etmathadicharge'", EditText.class);
    target.etftlcharges = Utils.findRequiredViewAsType(source, R.id.et_ftlcharges, "field 'etftlcharges'", EditText.class);
    target.etotdcharges = Utils.findRequiredViewAsType(source, R.id.et_otdcharges, "field 'etotdcharges'", EditText.class);
    target.etsecondattemptcharges = Utils.findRequiredViewAsType(source, R.id.et_secondattemptcharges, "field 'etsecondattemptcharges'", EditText.class);
    target.etemptyvehiclecharges = Utils.findRequiredViewAsType(source, R.id.et_emptyvehiclecharges, "field 'etemptyvehiclecharges'", EditText.class);
    target.etsurfacecharges = Utils.findRequiredViewAsType(source, R.id.et_surfacecharges, "field 'etsurfacecharges'", EditText.class);
    target.etfreightcharges = Utils.findRequiredViewAsType(source, R.id.et_freightcharges, "field 'etfreightcharges'", EditText.class);
    target.etriskcharge = Utils.findRequiredViewAsType(source, R.id.et_riskcharge, "field 'etriskcharge'", EditText.class);
    target.etdoorpickupdelivery = Utils.findRequiredViewAsType(source, R.id.et_doorpickupdelivery, "field 'etdoorpickupdelivery'", EditText.class);
    target.etcftdocketcharges = Utils.findRequiredViewAsType(source, R.id.et_cftdocketcharges, "field 'etcftdocketcharges'", EditText.class);
    target.etinsurancecharges = Utils.findRequiredViewAsType(source, R.id.et_insurancecharges, "field 'etinsurancecharges'", EditText.class);
    target.etsgst = Utils.findRequiredViewAsType(source, R.id.et_sgst, "field 'etsgst'", EditText.class);
    target.etcgst = Utils.findRequiredViewAsType(source, R.id.et_cgst, "field 'etcgst'", EditText.class);
    target.etigst = Utils.findRequiredViewAsType(source, R.id.et_igst, "field 'etigst'", EditText.class);
    target.ettotal = Utils.findRequiredViewAsType(source, R.id.et_total, "field 'ettotal'", EditText.class);
    target.etpaymenttype = Utils.findRequiredViewAsType(source, R.id.et_paymenttype, "field 'etpaymenttype'", EditText.class);
    // Same pattern as submit: the cancel view is kept in viewTvCancel and routed to
    // target.cancel().
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvcancel' and method 'cancel'");
    target.tvcancel = Utils.castView(view, R.id.tv_cancel, "field 'tvcancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    // tvcalculate is bound as a field only; this class sets no listener on it.
    target.tvcalculate = Utils.findRequiredViewAsType(source, R.id.tv_calculate, "field 'tvcalculate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMentFragment target = this.target;
    // target is set to null just below, so a repeated unbind throws here instead of clearing
    // fields on a fragment that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer references the fragment.
    this.target = null;

    target.rlparent = null;
    target.rlmanageboking = null;
    target.rlpackagescroll = null;
    target.tvsubmit = null;
    target.etperkgcharges = null;
    target.ethandlingcharging = null;
    target.etcodcharges = null;
    target.ethigherfloor = null;
    target.etmathadicharge = null;
    target.etftlcharges = null;
    target.etotdcharges = null;
    target.etsecondattemptcharges = null;
    target.etemptyvehiclecharges = null;
    target.etsurfacecharges = null;
    target.etfreightcharges = null;
    target.etriskcharge = null;
    target.etdoorpickupdelivery = null;
    target.etcftdocketcharges = null;
    target.etinsurancecharges = null;
    target.etsgst = null;
    target.etcgst = null;
    target.etigst = null;
    target.ettotal = null;
    target.etpaymenttype = null;
    target.tvcancel = null;
    target.tvcalculate = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
