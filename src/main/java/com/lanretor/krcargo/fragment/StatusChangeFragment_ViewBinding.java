/*
 * Looks up StatusChangeFragment's views in source with ButterKnife's required-view helpers, which
 * throw if an id is missing or has the wrong type, and stores them in the fragment's fields.
 * unbind reverses this once.
 */
package com.lanretor.krcargo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretor.krcargo.R;

/**
 * Binds StatusChangeFragment's save button and remark field, and wires the button to saveClick.
 */
public class StatusChangeFragment_ViewBinding implements Unbinder {
  private StatusChangeFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View view2131362201;

  @UiThread
  public StatusChangeFragment_ViewBinding(final StatusChangeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.saveRL, "field 'saveRL' and method 'saveClick'");
    target.saveRL = Utils.castView(view, R.id.saveRL, "field 'saveRL'", RelativeLayout.class);
    view2131362201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.remarkdET, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusChangeFragment target = this.target;
    // Bindings can be cleared once: target is set to null below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveRL = null;
    target.editText = null;

    view2131362201.setOnClickListener(null);
    view2131362201 = null;
  }
}
