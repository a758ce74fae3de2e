/*
 * Fills the six view fields of a HomeFragment from its inflated layout and clears them again
 * later. The constructor finds each view by id under source and throws if one is missing or has
 * the wrong class. unbind nulls the fields and throws if it is called a second time.
 */
package com.lanretor.krcargo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretor.krcargo.R;
import com.lanretor.krcargo.Utils.ViewPager.AutoScrollViewPager;
import com.lanretor.krcargo.Utils.ViewPager.InkPageIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null means the bindings are already cleared.
     */
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // No listeners are attached here, so unbind has only these fields to clear.
        target.total_booking = Utils.findRequiredViewAsType(source, R.id.total_booking, "field 'total_booking'", TextView.class);
        target.total_prs = Utils.findRequiredViewAsType(source, R.id.total_prs, "field 'total_prs'", TextView.class);
        target.total_manifest = Utils.findRequiredViewAsType(source, R.id.total_manifest, "field 'total_manifest'", TextView.class);
        target.total_drs = Utils.findRequiredViewAsType(source, R.id.total_drs, "field 'total_drs'", TextView.class);
        target.autoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.autoScrollViewPager, "field 'autoScrollViewPager'", AutoScrollViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", InkPageIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.total_booking = null;
        target.total_prs = null;
        target.total_manifest = null;
        target.total_drs = null;
        target.autoScrollViewPager = null;
        target.indicator = null;
    }
}
