/*
 * Connects the consigner activity's view fields to views from a layout and later releases them.
 * The constructor resolves each id from a source view, checks its type and assigns it to the
 * matching field. unbind reverses this by nulling every field, and it may run only once per
 * binding.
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

public class AddConsignerActivity_ViewBinding implements Unbinder {
  private AddConsignerActivity target;

  /**
   * Uses the window's decor view as the source, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public AddConsignerActivity_ViewBinding(AddConsignerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddConsignerActivity_ViewBinding(AddConsignerActivity target, View source) {
    this.target = target;

    target.et_consignername = Utils.findRequiredViewAsType(source, R.id.et_consignername, "field 'et_consignername'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_gstno = Utils.findRequiredViewAsType(source, R.id.et_gstno, "field 'et_gstno'", EditText.class);
    target.et_cftrate = Utils.findRequiredViewAsType(source, R.id.et_cftrate, "field 'et_cftrate'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", EditText.class);
    target.et_state = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'et_state'", EditText.class);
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
    AddConsignerActivity target = this.target;
    // A second unbind fails here because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any later use of them
    // from the activity would hit null.
    target.et_consignername = null;
    target.et_address = null;
    target.et_gstno = null;
    target.et_cftrate = null;
    target.et_email = null;
    target.et_city = null;
    target.et_state = null;
    target.et_pincode = null;
    target.rlroot = null;
    target.rlLeft = null;
    target.tv_save = null;
    target.tvTitle = null;
    target.saveRL = null;
  }
}
