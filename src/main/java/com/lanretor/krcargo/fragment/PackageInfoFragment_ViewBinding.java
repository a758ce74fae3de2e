/*
 * Links the PackageInfoFragment view fields to views in its layout and connects three clickable
 * views to fragment methods. The CFT calculator text calls calculatorclick with the tapped view,
 * while the submit and cancel texts call submitClick and cansel with no argument. Each clickable
 * view is also kept in a field of this class, so that unbind can remove its listener after it has
 * nulled all nineteen fragment fields.
 */
package com.lanretor.krcargo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretor.krcargo.R;

public class PackageInfoFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private PackageInfoFragment target;

  /**
   * Holds the same view as target.tvcftcalculator so its listener can be cleared after the
   * fragment field is nulled.
   */
  private View tvcftcalculator;

  /**
   * Holds the submit view for listener removal in unbind.
   */
  private View tvSubmitView;

  /**
   * Holds the cancel view for listener removal in unbind.
   */
  private View tvcancel;

  @UiThread
  public PackageInfoFragment_ViewBinding(final PackageInfoFragment target, View source) {
    this.target = target;

    View view;
    // A view that is missing from the layout, or has another type, makes the lookup throw, so the
    // layout must contain every bound id.
    target.rlparent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlparent'", RelativeLayout.class);
    target.rlpackage = Utils.findRequiredViewAsType(source, R.id.rl_package, "field 'rlpackage'", RelativeLayout.class);
    target.recyViewcalculator = Utils.findRequiredViewAsType(source, R.id.recyViewcalculator, "field 'recyViewcalculator'", RecyclerView.class);
    // The description names both the field and the handler method, so an error message about this
    // id points at both.
    view = Utils.findRequiredView(source, R.id.tv_cftcalculator, "field 'tvcftcalculator' and method 'calculatorclick'");
    target.tvcftcalculator = Utils.castView(view, R.id.tv_cftcalculator, "field 'tvcftcalculator'", TextView.class);
    tvcftcalculator = view;
    // The debouncing listener drops repeated taps in quick succession before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calculatorclick(p0);
      }
    });
    // The submit handler takes no view argument, so the tapped view is not passed on.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvsubmit' and method 'submitClick'");
    target.tvsubmit = Utils.castView(view, R.id.tv_submit, "field 'tvsubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    target.etquntity = Utils.findRequiredViewAsType(source, R.id.et_quntity, "field 'etquntity'", EditText.class);
    target.etpackage = Utils.findRequiredViewAsType(source, R.id.et_package, "field 'etpackage'", EditText.class);
    target.etshipmentvalue = Utils.findRequiredViewAsType(source, R.id.et_shipmentvalue, "field 'etshipmentvalue'", EditText.class);
    target.etactualweight = Utils.findRequiredViewAsType(source, R.id.et_actualweight, "field 'etactualweight'", EditText.class);
    target.etcftweight = Utils.findRequiredViewAsType(source, R.id.et_cftweight, "field 'etcftweight'", EditText.class);
    target.etchargebal = Utils.findRequiredViewAsType(source, R.id.et_chargebal, "field 'etchargebal'", EditText.class);
    target.etsalesorderno = Utils.findRequiredViewAsType(source, R.id.et_salesorderno, "field 'etsalesorderno'", EditText.class);
    target.etcustomerno = Utils.findRequiredViewAsType(source, R.id.et_customerno, "field 'etcustomerno'", EditText.class);
    target.etcustomergst = Utils.findRequiredViewAsType(source, R.id.et_customergst, "field 'etcustomergst'", EditText.class);
    target.etcodamount = Utils.findRequiredViewAsType(source, R.id.et_codamount, "field 'etcodamount'", EditText.class);
    target.etdiscription = Utils.findRequiredViewAsType(source, R.id.et_discription, "field 'etdiscription'", EditText.class);
    // Cancel is bound to a handler spelled cansel, and no view is passed.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvcancel' and method 'cansel'");
    target.tvcancel = Utils.castView(view, R.id.tv_cancel, "field 'tvcancel'", TextView.class);
    tvcancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cansel();
      }
    });
    // Both spinners are bound as plain fields with no listeners here; any selection handling must
    // be set up elsewhere.
    target.spinshipment = Utils.findRequiredViewAsType(source, R.id.spin_shipment, "field 'spinshipment'", Spinner.class);
    target.spincodamount = Utils.findRequiredViewAsType(source, R.id.spin_codamount, "field 'spincodamount'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageInfoFragment target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlparent = null;
    target.rlpackage = null;
    target.recyViewcalculator = null;
    target.tvcftcalculator = null;
    target.tvsubmit = null;
    target.etquntity = null;
    target.etpackage = null;
    target.etshipmentvalue = null;
    target.etactualweight = null;
    target.etcftweight = null;
    target.etchargebal = null;
    target.etsalesorderno = null;
    target.etcustomerno = null;
    target.etcustomergst = null;
    target.etcodamount = null;
    target.etdiscription = null;
    target.tvcancel = null;
    target.spinshipment = null;
    target.spincodamount = null;

    // The three listeners are removed after the fields are cleared, using the views saved in this
    // class rather than the now-null fragment fields.
    tvcftcalculator.setOnClickListener(null);
    tvcftcalculator = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvcancel.setOnClickListener(null);
    tvcancel = null;
  }
}
