/*
 * Connects a BookingDetailsFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it to the fragment. It also attaches click
 * listeners so the download and print buttons call the fragment's download and print methods.
 * ButterKnife's lookup helpers throw if an id is missing or has the wrong type, and the quoted
 * text names the field and method in the error. unbind clears the target, every field it set and
 * both listeners. It may run only once.
 */
package com.lanretor.krcargo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.lanretor.krcargo.R;

public class BookingDetailsFragment_ViewBinding implements Unbinder {
  private BookingDetailsFragment target;

  /**
   * Kept only so unbind can detach the download button's click listener.
   */
  private View view2131361908;

  /**
   * Kept only so unbind can detach the print button's click listener.
   */
  private View view2131362124;

  @UiThread
  public BookingDetailsFragment_ViewBinding(final BookingDetailsFragment target, View source) {
    this.target = target;

    // Reused for the two clickable views, each of which needs both a typed field and a listener.
    View view;
    target.tvconsiner = Utils.findRequiredViewAsType(source, R.id.tv_consiner, "field 'tvconsiner'", TextView.class);
    target.tvcnoteno = Utils.findRequiredViewAsType(source, R.id.tv_cnoteno, "field 'tvcnoteno'", TextView.class);
    target.tvdocketno = Utils.findRequiredViewAsType(source, R.id.tv_docketno, "field 'tvdocketno'", TextView.class);
    target.tvbookingdate = Utils.findRequiredViewAsType(source, R.id.tv_bookingdate, "field 'tvbookingdate'", TextView.class);
    target.tvmode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvmode'", TextView.class);
    target.tvdepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvdepartment'", TextView.class);
    target.tvdestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvdestination'", TextView.class);
    target.tvorigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvorigin'", TextView.class);
    target.tvbilingcustname = Utils.findRequiredViewAsType(source, R.id.tv_bilingcustname, "field 'tvbilingcustname'", TextView.class);
    target.tvconsinne = Utils.findRequiredViewAsType(source, R.id.tv_consinne, "field 'tvconsinne'", TextView.class);
    target.rlparent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlparent'", RelativeLayout.class);
    target.qrImage = Utils.findRequiredViewAsType(source, R.id.qrImage, "field 'qrImage'", ImageView.class);
    target.mainRL = Utils.findRequiredViewAsType(source, R.id.mainRL, "field 'mainRL'", RelativeLayout.class);
    // Fetched untyped first, so the same view can be cast into the field and also receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.downloadFab, "field 'dowunloadFab' and method 'download'");
    target.dowunloadFab = Utils.castView(view, R.id.downloadFab, "field 'dowunloadFab'", FloatingActionButton.class);
    view2131361908 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then forwards the
    // click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.printFb, "field 'printFb' and method 'print'");
    target.printFb = Utils.castView(view, R.id.printFb, "field 'printFb'", FloatingActionButton.class);
    view2131362124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.print(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingDetailsFragment target = this.target;
    // A second call fails here instead of nulling fields on a target that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer references the fragment.
    this.target = null;

    target.tvconsiner = null;
    target.tvcnoteno = null;
    target.tvdocketno = null;
    target.tvbookingdate = null;
    target.tvmode = null;
    target.tvdepartment = null;
    target.tvdestination = null;
    target.tvorigin = null;
    target.tvbilingcustname = null;
    target.tvconsinne = null;
    target.rlparent = null;
    target.qrImage = null;
    target.mainRL = null;
    target.dowunloadFab = null;
    target.printFb = null;

    // Removing the listeners stops these views from holding callbacks that reference the fragment.
    view2131361908.setOnClickListener(null);
    view2131361908 = null;
    view2131362124.setOnClickListener(null);
    view2131362124 = null;
  }
}
