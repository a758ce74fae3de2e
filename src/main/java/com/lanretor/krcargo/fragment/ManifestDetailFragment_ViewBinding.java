/*
 * Looks up the eight TextViews of ManifestDetailFragment in an inflated layout, assigns them to
 * the fragment's fields, and nulls them again on unbind(). Each lookup throws
 * IllegalStateException if its id is absent or the view is not a TextView, with the quoted field
 * name in the message. unbind() clears the stored target first, so a second call throws instead of
 * touching the fields.
 */
package com.lanretor.krcargo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretor.krcargo.R;

public class ManifestDetailFragment_ViewBinding implements Unbinder {
  private ManifestDetailFragment target;

  @UiThread
  public ManifestDetailFragment_ViewBinding(ManifestDetailFragment target, View source) {
    this.target = target;

    // Lookups run in this order, and a failure leaves only the earlier fields set on the fragment.
    target.tv_manifestno = Utils.findRequiredViewAsType(source, R.id.tv_manifestno, "field 'tv_manifestno'", TextView.class);
    target.tv_coloader_name = Utils.findRequiredViewAsType(source, R.id.tv_coloader_name, "field 'tv_coloader_name'", TextView.class);
    target.tv_prepared_by_number = Utils.findRequiredViewAsType(source, R.id.tv_prepared_by_number, "field 'tv_prepared_by_number'", TextView.class);
    target.tv_prepared_by_name = Utils.findRequiredViewAsType(source, R.id.tv_prepared_by_name, "field 'tv_prepared_by_name'", TextView.class);
    target.tv_origin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tv_origin'", TextView.class);
    target.tv_destination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tv_destination'", TextView.class);
    target.tv_mode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    target.tv_bookingdate = Utils.findRequiredViewAsType(source, R.id.tv_bookingdate, "field 'tv_bookingdate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManifestDetailFragment target = this.target;
    // A null target means unbind() already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_manifestno = null;
    target.tv_coloader_name = null;
    target.tv_prepared_by_number = null;
    target.tv_prepared_by_name = null;
    target.tv_origin = null;
    target.tv_destination = null;
    target.tv_mode = null;
    target.tv_bookingdate = null;
  }
}
