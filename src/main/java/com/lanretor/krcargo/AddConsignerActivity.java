/*
 * Collects a new consigner's details from a form and hands them, with the stored access token, to
 * a presenter that validates and submits them; the activity implements the view interface the
 * presenter calls back. Save taps go through a two-second debounce, while the Done action on the
 * address field submits directly. On success the created model is returned to the caller as the
 * activity result and the screen closes. Validation and server messages are shown as toasts.
 */
package com.lanretor.krcargo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanretor.krcargo.DataModel.consinerdata.ConsinerDataModel;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.customs.LoadingPopup;
import com.lanretor.krcargo.customs.Utils;
import com.lanretor.krcargo.interactor.AddConsinee.AddConsinnerInteractorImpl;
import com.lanretor.krcargo.presenter.AddConsinnePresenter.AddConsinerPresenterImple;
import com.lanretor.krcargo.view.ConsinerView;

public class AddConsignerActivity extends Activity implements ConsinerView {

    @BindView(R.id.et_consignername)
    EditText et_consignername;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_gstno)
    EditText et_gstno;

    @BindView(R.id.et_cftrate)
    EditText et_cftrate;

    @BindView(R.id.et_email)
    EditText et_email;

    @BindView(R.id.et_city)
    EditText et_city;

    @BindView(R.id.et_state)
    EditText et_state;

    @BindView(R.id.et_pincode)
    EditText et_pincode;

    @BindView(R.id.rl_root)
    RelativeLayout rlroot;
    @BindView(R.id.rl_Left)
    RelativeLayout rlLeft;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.saveRL)
    RelativeLayout saveRL;
    /**
     * Shown and dismissed from the presenter callbacks; it is created in onCreate, and the
     * callbacks still guard against null.
     */
    LoadingPopup loadingPopup;
    AddConsinerPresenterImple consinerPresenterImple;
    /**
     * Elapsed-realtime timestamp of the last accepted save tap; it starts at zero.
     */
    long mLastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_consignee);
        et_consignername = findViewById(R.id.et_consignername);
        // Binding runs after setContentView so the lookups find the inflated layout; every
        // @BindView field is filled here.
        ButterKnife.bind(this);
        tvTitle.setText("Add Consiner");
        rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Utils.hideCheck(rlroot,this);
        Utils.hideKeyboard(this);
        loadingPopup = new LoadingPopup(this);
        consinerPresenterImple = new AddConsinerPresenterImple(this,new AddConsinnerInteractorImpl());
        // Read once and captured by both listeners, so a token changed while this screen is open
        // is not picked up.
        final String accessToken = new LoginSharedData(this).getAccesToken();
        saveRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (disableButtonTwoSecs()) return;
               // Name, address, GST number and CFT rate are trimmed; email, city, pin code and
               // state are passed as typed, and pin code comes before state in the argument order.
               consinerPresenterImple.validateCredential(accessToken,et_consignername.getText().toString().trim(),
                       et_address.getText().toString().trim(),et_gstno.getText().toString().trim(),et_cftrate.getText().toString().trim(),et_email.getText().toString(),
                       et_city.getText().toString(),et_pincode.getText().toString(),et_state.getText().toString());
            }
        });

        et_address.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Submits without the two-second guard; returning false leaves the action
                // unconsumed so the default Done handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    consinerPresenterImple.validateCredential(accessToken,et_consignername.getText().toString().trim(),
                            et_address.getText().toString().trim(),et_gstno.getText().toString().trim(),et_cftrate.getText().toString().trim(),et_email.getText().toString(),
                            et_city.getText().toString(),et_pincode.getText().toString(),et_state.getText().toString());
                }
                return false;
            }
        });

    }

    @Override
    public void emptyValidation(String message) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showprogress() {
        if (loadingPopup != null)
            loadingPopup.show();
    }

    @Override
    public void hideprogress() {
        if (loadingPopup != null)
            loadingPopup.dissmiss();
    }

    @Override
    public void consignerAdded(ConsinerDataModel consinerDataModel) {
        if (loadingPopup != null)
            loadingPopup.dissmiss();
        // The model goes into the extras under "consinerDataModel" with result code 300, which the
        // calling activity must match; putExtra needs the model to be Parcelable or Serializable.
        Intent intent = new Intent();
        intent.putExtra("consinerDataModel", consinerDataModel);
        setResult(300, intent);
        finish();
    }

    @Override
    public void serverError(String message) {
        if (loadingPopup != null)
            loadingPopup.dissmiss();
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true to swallow a tap within 2000 ms of the last accepted one, and only accepted
     * taps move the timestamp. Example: accepted at 10000 ms, a tap at 11500 (difference 1500) is
     * swallowed, and a tap at 12100 (difference 2100) is accepted and becomes the new reference.
     */
    public boolean disableButtonTwoSecs() {
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 2000) {
            return true;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

}
