/*
 * Connects a GeneralInfoFragment to the views of its inflated layout. The constructor looks up
 * each required view under source and stores it in the matching fragment field, and five of those
 * views also get click listeners that forward to fragment methods. unbind reverses this: it nulls
 * every field the constructor set and removes those five listeners, and it may run only once per
 * instance. The constructor has to run on the UI thread before the fragment reads any of these
 * fields.
 */
package com.lanretor.krcargo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretor.krcargo.R;

public class GeneralInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private GeneralInfoFragment target;

    /**
     * Kept, like the four view fields below, only so unbind can remove the listener the
     * constructor attached; each is assigned once.
     */
    private View view2131362197;

    private View view2131362159;

    private View view2131362198;

    private View view2131362201;

    private View view2131361842;

    /**
     * Each lookup throws IllegalStateException if the id is missing under source or the view has
     * the wrong class, and the quoted text names the field in that error. A layout change that
     * drops or retypes a view therefore fails here rather than at first use.
     */
    @UiThread
    public GeneralInfoFragment_ViewBinding(final GeneralInfoFragment target, View source) {
        this.target = target;

        // Reused for the five views that need both a field and a listener; it carries the raw view
        // from lookup to cast to listener attachment.
        View view;
        target.rlparent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlparent'", RelativeLayout.class);
        target.spinmode = Utils.findRequiredViewAsType(source, R.id.spin_mode, "field 'spinmode'", Spinner.class);
        target.spinbillingcust = Utils.findRequiredViewAsType(source, R.id.spin_billingcust, "field 'spinbillingcust'", Spinner.class);
        target.spinorigin = Utils.findRequiredViewAsType(source, R.id.spin_origin, "field 'spinorigin'", Spinner.class);
        target.spindestination = Utils.findRequiredViewAsType(source, R.id.spin_destination, "field 'spindestination'", Spinner.class);
        target.spindepartment = Utils.findRequiredViewAsType(source, R.id.spin_department, "field 'spindepartment'", Spinner.class);
        target.etcnote = Utils.findRequiredViewAsType(source, R.id.et_cnote, "field 'etcnote'", EditText.class);
        target.tvdatevalue = Utils.findRequiredViewAsType(source, R.id.tv_datevalue, "field 'tvdatevalue'", TextView.class);
        target.spinmodepay = Utils.findRequiredViewAsType(source, R.id.spin_modepay, "field 'spinmodepay'", Spinner.class);
        target.spinconsigner = Utils.findRequiredViewAsType(source, R.id.spin_consigner, "field 'spinconsigner'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.rladd_consiner, "field 'rladdconsiner' and method 'addConsiner'");
        target.rladdconsiner = Utils.castView(view, R.id.rladd_consiner, "field 'rladdconsiner'", RelativeLayout.class);
        view2131362197 = view;
        // This listener passes the tapped view on to addConsiner, while the other four handlers
        // call their fragment methods with no argument. DebouncingOnClickListener ignores a click
        // that comes before the main thread runs the task it posts after the previous click, and
        // that check is shared by every such listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addConsiner(clicked);
            }
        });
        target.tvcancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvcancel'", TextView.class);
        target.spinconsignee = Utils.findRequiredViewAsType(source, R.id.spin_consignee, "field 'spinconsignee'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.rl_date, "field 'rldate' and method 'getDate'");
        target.rldate = Utils.castView(view, R.id.rl_date, "field 'rldate'", RelativeLayout.class);
        view2131362159 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.getDate();
            }
        });
        target.rlradioconsiner = Utils.findRequiredViewAsType(source, R.id.rl_radioconsiner, "field 'rlradioconsiner'", RelativeLayout.class);
        target.rlradioconsinee = Utils.findRequiredViewAsType(source, R.id.rl_radioconsinee, "field 'rlradioconsinee'", RelativeLayout.class);
        target.radioconsinee = Utils.findRequiredViewAsType(source, R.id.radio_consinee, "field 'radioconsinee'", RadioButton.class);
        target.radioconsiner = Utils.findRequiredViewAsType(source, R.id.radio_consiner, "field 'radioconsiner'", RadioButton.class);
        target.tvsubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvsubmit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rll_addnewConsinee, "field 'rlladdnewConsinee' and method 'addnewConsinee'");
        target.rlladdnewConsinee = Utils.castView(view, R.id.rll_addnewConsinee, "field 'rlladdnewConsinee'", RelativeLayout.class);
        view2131362198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.addnewConsinee();
            }
        });
        // submitClick and cansel are reached only through these rows; tvsubmit and tvcancel are
        // bound above as plain fields with no listener.
        view = Utils.findRequiredView(source, R.id.saveRL, "field 'saveRL' and method 'submitClick'");
        target.saveRL = Utils.castView(view, R.id.saveRL, "field 'saveRL'", RelativeLayout.class);
        view2131362201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submitClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelRL, "field 'cancelRL' and method 'cansel'");
        target.cancelRL = Utils.castView(view, R.id.cancelRL, "field 'cancelRL'", RelativeLayout.class);
        view2131361842 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cansel();
            }
        });
        target.rlbillingcust = Utils.findRequiredViewAsType(source, R.id.rl_billingcust, "field 'rlbillingcust'", RelativeLayout.class);
    }

    /**
     * Copying target into a local first lets the method mark itself unbound and still clear the
     * fragment's fields; a second call finds null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        GeneralInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment no longer holds the old view tree, and any fragment
        // code that reads these fields later gets null.
        target.rlparent = null;
        target.spinmode = null;
        target.spinbillingcust = null;
        target.spinorigin = null;
        target.spindestination = null;
        target.spindepartment = null;
        target.etcnote = null;
        target.tvdatevalue = null;
        target.spinmodepay = null;
        target.spinconsigner = null;
        target.rladdconsiner = null;
        target.tvcancel = null;
        target.spinconsignee = null;
        target.rldate = null;
        target.rlradioconsiner = null;
        target.rlradioconsinee = null;
        target.radioconsinee = null;
        target.radioconsiner = null;
        target.tvsubmit = null;
        target.rlladdnewConsinee = null;
        target.saveRL = null;
        target.cancelRL = null;
        target.rlbillingcust = null;

        // Each listener captures the fragment, so detaching them drops the views' references to it
        // before the saved views are cleared.
        view2131362197.setOnClickListener(null);
        view2131362197 = null;
        view2131362159.setOnClickListener(null);
        view2131362159 = null;
        view2131362198.setOnClickListener(null);
        view2131362198 = null;
        view2131362201.setOnClickListener(null);
        view2131362201 = null;
        view2131361842.setOnClickListener(null);
        view2131361842 = null;
    }
}
