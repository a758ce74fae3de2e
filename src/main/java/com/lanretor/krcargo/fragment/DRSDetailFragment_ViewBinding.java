/*
 * Connects the detail fragment's twelve TextView fields to views in an inflated layout, and later
 * disconnects them. The constructor runs once per binding: it looks up each view by id under the
 * given root and stores it on the target. unbind may follow at most once. Afterwards every one of
 * the target's view fields is null and this binding no longer refers to the fragment.
 */
package com.lanretor.krcargo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretor.krcargo.R;

public class DRSDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is what marks the bindings as
   * already cleared.
   */
  private DRSDetailFragment target;

  @UiThread
  public DRSDetailFragment_ViewBinding(DRSDetailFragment target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent under the source view, or the view found is not
    // a TextView, findRequiredViewAsType throws, and the quoted text names the field in its
    // message.
    target.drsNoTV = Utils.findRequiredViewAsType(source, R.id.drsNoTV, "field 'drsNoTV'", TextView.class);
    target.preparedByTV = Utils.findRequiredViewAsType(source, R.id.preparedByTV, "field 'preparedByTV'", TextView.class);
    target.preparedByContactTV = Utils.findRequiredViewAsType(source, R.id.preparedByContactTV, "field 'preparedByContactTV'", TextView.class);
    target.generatedAtTV = Utils.findRequiredViewAsType(source, R.id.generatedAtTV, "field 'generatedAtTV'", TextView.class);
    target.docateNoTV = Utils.findRequiredViewAsType(source, R.id.docateNoTV, "field 'docateNoTV'", TextView.class);
    target.pickupTV = Utils.findRequiredViewAsType(source, R.id.pickupTV, "field 'pickupTV'", TextView.class);
    target.dropTV = Utils.findRequiredViewAsType(source, R.id.dropTV, "field 'dropTV'", TextView.class);
    target.consignerNameTV = Utils.findRequiredViewAsType(source, R.id.consignerNameTV, "field 'consignerNameTV'", TextView.class);
    target.noOfPkgTV = Utils.findRequiredViewAsType(source, R.id.noOfPkgTV, "field 'noOfPkgTV'", TextView.class);
    target.vehicleNoTV = Utils.findRequiredViewAsType(source, R.id.vehicleNoTV, "field 'vehicleNoTV'", TextView.class);
    target.vehiclePersonTV = Utils.findRequiredViewAsType(source, R.id.vehiclePersonTV, "field 'vehiclePersonTV'", TextView.class);
    target.vehiclePersonContactTV = Utils.findRequiredViewAsType(source, R.id.vehiclePersonContactTV, "field 'vehiclePersonContactTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DRSDetailFragment target = this.target;
    // A second unbind call finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so the binding drops its own reference to the fragment as
    // well as the fragment dropping its views.
    this.target = null;

    target.drsNoTV = null;
    target.preparedByTV = null;
    target.preparedByContactTV = null;
    target.generatedAtTV = null;
    target.docateNoTV = null;
    target.pickupTV = null;
    target.dropTV = null;
    target.consignerNameTV = null;
    target.noOfPkgTV = null;
    target.vehicleNoTV = null;
    target.vehiclePersonTV = null;
    target.vehiclePersonContactTV = null;
  }
}
