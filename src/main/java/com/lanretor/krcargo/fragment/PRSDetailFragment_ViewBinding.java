/*
 * Connects the twelve TextView fields of PRSDetailFragment to views in an inflated layout and
 * later clears them. The constructor looks up each view by id under the given root and assigns it
 * to the matching field. unbind sets every field back to null and drops the fragment reference, so
 * a second unbind throws.
 */
package com.lanretor.krcargo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretor.krcargo.R;

public class PRSDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are bound; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private PRSDetailFragment target;

  @UiThread
  public PRSDetailFragment_ViewBinding(PRSDetailFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // is not a TextView, so the layout must contain all twelve ids.
    target.prsNoTV = Utils.findRequiredViewAsType(source, R.id.prsNoTV, "field 'prsNoTV'", TextView.class);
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
    PRSDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so any later unbind call fails the null check
    // above.
    this.target = null;

    target.prsNoTV = null;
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
