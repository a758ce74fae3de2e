/*
 * Binds the RecyclerView, empty-state text, progress bar and floating button of LHCListFragment to
 * an inflated layout, and routes button clicks to favclick. The constructor assigns each found
 * view into the fragment's fields. unbind() nulls those fields, detaches the click listener and
 * forgets the fragment, so it may run only once.
 */
package com.lanretor.krcargo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretor.krcargo.R;

public class LHCListFragment_ViewBinding implements Unbinder {
  private LHCListFragment target;

  private View fabView;

  @UiThread
  public LHCListFragment_ViewBinding(final LHCListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.manifests_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The button is fetched as a plain View because it serves both as the fab field and as the
    // click target. It is also kept in fabView so unbind() can reach it after the fragment's field
    // is cleared.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'favclick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // The debouncing listener ignores taps that arrive in quick succession before forwarding one
    // to favclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.favclick(clickedView);
      }
    });
    target.noDataTV = Utils.findRequiredViewAsType(source, R.id.noDataTV, "field 'noDataTV'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LHCListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.fab = null;
    target.noDataTV = null;
    target.progressBar = null;

    // Removing the listener drops its reference to the cleared fragment.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
