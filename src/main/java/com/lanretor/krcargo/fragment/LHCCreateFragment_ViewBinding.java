/*
 * Binds the views of an LHCCreateFragment layout. The constructor looks up twenty-eight views into
 * fragment fields and attaches click handlers to three views: the policy-validity text, the date
 * row and the submit button. The date row and the submit button are kept only for their listeners
 * and have no fragment field. unbind nulls all twenty-eight fields, detaches the three handlers,
 * and may run only once.
 */
package com.lanretor.krcargo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretor.krcargo.R;

public class LHCCreateFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which uses that to reject a second call.
   */
  private LHCCreateFragment target;

  /**
   * The three listener views are kept so unbind can detach their handlers; of these, only the view
   * for policy_valid_upto is also a fragment field.
   */
  private View view2131362118;

  private View view2131362159;

  private View view2131362264;

  /**
   * An id missing under source, or a view of the wrong class, throws IllegalStateException with a
   * message quoting the field or method named here. A layout edit that breaks the form therefore
   * fails as soon as the fragment binds.
   */
  @UiThread
  public LHCCreateFragment_ViewBinding(final LHCCreateFragment target, View source) {
    this.target = target;

    View view;
    target.lhc_no_tv = Utils.findRequiredViewAsType(source, R.id.lhc_no_tv, "field 'lhc_no_tv'", TextView.class);
    target.tv_datevalue = Utils.findRequiredViewAsType(source, R.id.tv_datevalue, "field 'tv_datevalue'", TextView.class);
    target.lorry_et = Utils.findRequiredViewAsType(source, R.id.lorry_et, "field 'lorry_et'", EditText.class);
    target.spin_origin = Utils.findRequiredViewAsType(source, R.id.spin_origin, "field 'spin_origin'", Spinner.class);
    target.spin_destination = Utils.findRequiredViewAsType(source, R.id.spin_destination, "field 'spin_destination'", Spinner.class);
    target.owner_name_et = Utils.findRequiredViewAsType(source, R.id.owner_name_et, "field 'owner_name_et'", EditText.class);
    target.driver_name_et = Utils.findRequiredViewAsType(source, R.id.driver_name_et, "field 'driver_name_et'", EditText.class);
    target.driver_number_et = Utils.findRequiredViewAsType(source, R.id.driver_number_et, "field 'driver_number_et'", EditText.class);
    target.broker_number_et = Utils.findRequiredViewAsType(source, R.id.broker_number_et, "field 'broker_number_et'", EditText.class);
    target.driver_dl_no_et = Utils.findRequiredViewAsType(source, R.id.driver_dl_no_et, "field 'driver_dl_no_et'", EditText.class);
    target.vehicle_type_et = Utils.findRequiredViewAsType(source, R.id.vehicle_type_et, "field 'vehicle_type_et'", EditText.class);
    target.chassis_no_et = Utils.findRequiredViewAsType(source, R.id.chassis_no_et, "field 'chassis_no_et'", EditText.class);
    target.engine_no = Utils.findRequiredViewAsType(source, R.id.engine_no, "field 'engine_no'", EditText.class);
    target.np_number = Utils.findRequiredViewAsType(source, R.id.np_number, "field 'np_number'", EditText.class);
    target.policy_number = Utils.findRequiredViewAsType(source, R.id.policy_number, "field 'policy_number'", EditText.class);
    // policy_valid_upto is both a field and a click target: a tap calls policyValdUpto with no
    // argument, and the text stays reachable through the field.
    view = Utils.findRequiredView(source, R.id.policy_valid_upto, "field 'policy_valid_upto' and method 'policyValdUpto'");
    target.policy_valid_upto = Utils.castView(view, R.id.policy_valid_upto, "field 'policy_valid_upto'", TextView.class);
    view2131362118 = view;
    // DebouncingOnClickListener ignores a click that comes before the main thread runs the task it
    // posts after the previous click, and that check is shared by every such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.policyValdUpto();
      }
    });
    target.spin_state = Utils.findRequiredViewAsType(source, R.id.spin_state, "field 'spin_state'", Spinner.class);
    target.model_et = Utils.findRequiredViewAsType(source, R.id.model_et, "field 'model_et'", EditText.class);
    target.prepared_by_name_et = Utils.findRequiredViewAsType(source, R.id.prepared_by_name_et, "field 'prepared_by_name_et'", EditText.class);
    target.prepared_by_number_et = Utils.findRequiredViewAsType(source, R.id.prepared_by_number_et, "field 'prepared_by_number_et'", EditText.class);
    target.freight_et = Utils.findRequiredViewAsType(source, R.id.freight_et, "field 'freight_et'", EditText.class);
    target.exra_et = Utils.findRequiredViewAsType(source, R.id.exra_et, "field 'exra_et'", EditText.class);
    target.advance_et = Utils.findRequiredViewAsType(source, R.id.advance_et, "field 'advance_et'", EditText.class);
    target.othter_charge_et = Utils.findRequiredViewAsType(source, R.id.othter_charge_et, "field 'othter_charge_et'", EditText.class);
    target.tds_et = Utils.findRequiredViewAsType(source, R.id.tds_et, "field 'tds_et'", EditText.class);
    target.chq_et = Utils.findRequiredViewAsType(source, R.id.chq_et, "field 'chq_et'", EditText.class);
    // Typed as AutoCompleteTextView, so the view under docate_number_at must be one (or a
    // subclass), or the cast check throws.
    target.docate_number_at = Utils.findRequiredViewAsType(source, R.id.docate_number_at, "field 'docate_number_at'", AutoCompleteTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Looked up only for its listener, so the fragment has no field for it; the view is still kept
    // here so unbind can detach the handler.
    view = Utils.findRequiredView(source, R.id.rl_date, "method 'getDate'");
    view2131362159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'submitClick'");
    view2131362264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // submitClick receives the tapped view, unlike getDate and policyValdUpto, which take no
        // argument.
        target.submitClick(clicked);
      }
    });
  }

  /**
   * After this returns, every bound field of the fragment is null, so fragment code that runs
   * later and reads them gets null.
   */
  @Override
  @CallSuper
  public void unbind() {
    LHCCreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lhc_no_tv = null;
    target.tv_datevalue = null;
    target.lorry_et = null;
    target.spin_origin = null;
    target.spin_destination = null;
    target.owner_name_et = null;
    target.driver_name_et = null;
    target.driver_number_et = null;
    target.broker_number_et = null;
    target.driver_dl_no_et = null;
    target.vehicle_type_et = null;
    target.chassis_no_et = null;
    target.engine_no = null;
    target.np_number = null;
    target.policy_number = null;
    target.policy_valid_upto = null;
    target.spin_state = null;
    target.model_et = null;
    target.prepared_by_name_et = null;
    target.prepared_by_number_et = null;
    target.freight_et = null;
    target.exra_et = null;
    target.advance_et = null;
    target.othter_charge_et = null;
    target.tds_et = null;
    target.chq_et = null;
    target.docate_number_at = null;
    target.recyclerView = null;

    // Detaching the three handlers drops each view's hold on the fragment captured by its
    // listener.
    view2131362118.setOnClickListener(null);
    view2131362118 = null;
    view2131362159.setOnClickListener(null);
    view2131362159 = null;
    view2131362264.setOnClickListener(null);
    view2131362264 = null;
  }
}
