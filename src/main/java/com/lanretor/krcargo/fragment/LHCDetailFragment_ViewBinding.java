/*
 * Binds the seven TextViews of LHCDetailFragment to an inflated layout and clears them again. The
 * constructor looks up each id under source and writes it straight into the fragment's
 * package-private fields, so the fragment can use them as soon as the binding exists. unbind()
 * nulls the same fields and drops its own reference to the fragment.
 */
package com.lanretor.krcargo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretor.krcargo.R;

public class LHCDetailFragment_ViewBinding implements Unbinder {
  private LHCDetailFragment target;

  @UiThread
  public LHCDetailFragment_ViewBinding(LHCDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not a TextView;
    // the quoted field name appears in that message.
    target.tv_lhcno = Utils.findRequiredViewAsType(source, R.id.tv_lhcno, "field 'tv_lhcno'", TextView.class);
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
    LHCDetailFragment target = this.target;
    // The stored target doubles as a flag, so a second unbind() fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_lhcno = null;
    target.tv_prepared_by_number = null;
    target.tv_prepared_by_name = null;
    target.tv_origin = null;
    target.tv_destination = null;
    target.tv_mode = null;
    target.tv_bookingdate = null;
  }
}
