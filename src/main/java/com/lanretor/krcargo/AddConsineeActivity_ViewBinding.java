/*
 * Connects the consignee activity's view fields to views from a layout and clears them again. The
 * GST field etgstrate is bound to the et_gstrate id, not et_gstno as on the consigner screen.
 */
package com.lanretor.krcargo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddConsineeActivity_ViewBinding implements Unbinder {
  private AddConsineeActivity target;

  @UiThread
  public AddConsineeActivity_ViewBinding(AddConsineeActivity target) {
    // The decor view is the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddConsineeActivity_ViewBinding(AddConsineeActivity target, View source) {
    this.target = target;

    target.et_consignername = Utils.findRequiredViewAsType(source, R.id.et_consignername, "field 'et_consignername'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.etgstrate = Utils.findRequiredViewAsType(source, R.id.et_gstrate, "field 'etgstrate'", EditText.class);
    target.et_pincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'et_pincode'", EditText.class);
    target.rlroot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlroot'", RelativeLayout.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_Left, "field 'rlLeft'", RelativeLayout.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.saveRL = Utils.findRequiredViewAsType(source, R.id.saveRL, "field 'saveRL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddConsineeActivity target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_consignername = null;
    target.et_address = null;
    target.etgstrate = null;
    target.et_pincode = null;
    target.rlroot = null;
    target.rlLeft = null;
    target.tv_save = null;
    target.tvTitle = null;
    target.saveRL = null;
  }
}
