/*
 * Connects the form views of ManifestCreateFragment to an inflated layout and wires its two click
 * handlers. The constructor finds each required id under source, casts it to the field's type
 * (TextView, EditText, Spinner, AutoCompleteTextView, RelativeLayout, Button or RecyclerView) and
 * assigns it to the fragment. The rl_date row calls getDate(), and submit_btn calls submitClick
 * with the clicked view. Both clickable views are also kept in this binding so unbind() can detach
 * their listeners after nulling every fragment field. Bindings can be cleared once only.
 */
package com.lanretor.krcargo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretor.krcargo.R;

public class ManifestCreateFragment_ViewBinding implements Unbinder {
  private ManifestCreateFragment target;

  /**
   * Held only so unbind() can remove the click listener set on the date row; the fragment's rldate
   * field is nulled separately.
   */
  private View rlDateView;

  /**
   * Held for the same reason for the submit button.
   */
  private View submitBtnView;

  @UiThread
  public ManifestCreateFragment_ViewBinding(final ManifestCreateFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException naming the quoted
    // field, and the constructor stops at that lookup.
    target.tv_datevalue = Utils.findRequiredViewAsType(source, R.id.tv_datevalue, "field 'tv_datevalue'", TextView.class);
    target.manifest_no_tv = Utils.findRequiredViewAsType(source, R.id.manifest_no_tv, "field 'manifest_no_tv'", TextView.class);
    target.prepared_by_name_et = Utils.findRequiredViewAsType(source, R.id.prepared_by_name_et, "field 'prepared_by_name_et'", EditText.class);
    target.prepared_by_number_et = Utils.findRequiredViewAsType(source, R.id.prepared_by_number_et, "field 'prepared_by_number_et'", EditText.class);
    target.spin_origin = Utils.findRequiredViewAsType(source, R.id.spin_origin, "field 'spin_origin'", Spinner.class);
    target.spin_destination = Utils.findRequiredViewAsType(source, R.id.spin_destination, "field 'spin_destination'", Spinner.class);
    target.spin_manifest_to_branch = Utils.findRequiredViewAsType(source, R.id.spin_manifest_to_branch, "field 'spin_manifest_to_branch'", Spinner.class);
    target.spin_mode = Utils.findRequiredViewAsType(source, R.id.spin_mode, "field 'spin_mode'", Spinner.class);
    target.co_loader_et = Utils.findRequiredViewAsType(source, R.id.co_loader_et, "field 'co_loader_et'", EditText.class);
    target.docate_number_at = Utils.findRequiredViewAsType(source, R.id.docate_number_at, "field 'docate_number_at'", AutoCompleteTextView.class);
    // The date row is looked up as a plain View first, since one view fills the rldate field and
    // also receives the getDate() click listener.
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rldate' and method 'getDate'");
    target.rldate = Utils.castView(view, R.id.rl_date, "field 'rldate'", RelativeLayout.class);
    rlDateView = view;
    // The debouncing listener drops taps that arrive in quick succession, so getDate() is not
    // called twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'submitClick'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", Button.class);
    submitBtnView = view;
    // submitClick receives the clicked view, unlike getDate(), which takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submitClick(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManifestCreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_datevalue = null;
    target.manifest_no_tv = null;
    target.prepared_by_name_et = null;
    target.prepared_by_number_et = null;
    target.spin_origin = null;
    target.spin_destination = null;
    target.spin_manifest_to_branch = null;
    target.spin_mode = null;
    target.co_loader_et = null;
    target.docate_number_at = null;
    target.rldate = null;
    target.submit_btn = null;
    target.recyclerView = null;

    // Removing the listeners drops their reference to the fragment that was just cleared.
    rlDateView.setOnClickListener(null);
    rlDateView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
