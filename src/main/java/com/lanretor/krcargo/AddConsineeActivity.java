/*
 * Lets the user enter a consignee's name, address, pin code and GST value, checks that none is
 * empty, and posts them as JSON to the add-consignee endpoint with the stored bearer token. Unlike
 * the consigner screen, it calls the API itself through Retrofit rather than through a presenter.
 * A successful 200 response returns the created model to the caller and closes the screen. A 403
 * shows errors parsed from the error body, and other failures show the HTTP message or nothing.
 */
package com.lanretor.krcargo;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.lanretor.krcargo.DataModel.ConsineeData.ConsineeDataModel;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.customs.LoadingPopup;
import com.lanretor.krcargo.retrofit.ApiClient;
import com.lanretor.krcargo.retrofit.ApiInterface;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddConsineeActivity extends AppCompatActivity {
    @BindView(R.id.et_consignername)
    EditText et_consignername;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_gstrate)
    EditText etgstrate;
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
    long mLastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addconsinee);
        ButterKnife.bind(this);
        tvTitle.setText("Add Consinee");
        saveRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The debounce check runs before validation, so a tap that fails validation still
                // starts the two-second window.
                if (disableButtonTwoSecs()) return;
                if (isvalidate()) {
                    addConsineeApi();
                }
            }
        });

        rlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    /**
     * Checks the fields in the order name, address, pin code, GST and toasts only the first empty
     * one. Values are not trimmed, so a field holding only spaces passes. Example: with a blank
     * address and a blank pin code, only the address message appears.
     */
    boolean isvalidate() {
        boolean valid = false;
        if (et_consignername.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Consinee name can't be empty", Toast.LENGTH_SHORT).show();
        } else if (et_address.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Address can't be empty", Toast.LENGTH_SHORT).show();
        } else if (et_pincode.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Pin code can't be empty", Toast.LENGTH_SHORT).show();
        } else if (etgstrate.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(this, "Gstrate can't be empty", Toast.LENGTH_SHORT).show();
        } else
            valid = true;
        return valid;
    }

    /**
     * The popup is local and captured by the callback, which dismisses it on every response and
     * failure path.
     */
    private void addConsineeApi() {
        final LoadingPopup loadingPopup = new LoadingPopup(this);
        loadingPopup.show();
        ApiInterface ai = ApiClient.getClient().create(ApiInterface.class);
        LoginSharedData loginSharedData = new LoginSharedData(this);
        final String accestooken = loginSharedData.getAccesToken();
        // The token is read and attached as a header on each call.
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", "Bearer " + accestooken);
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");

        JsonObject params = new JsonObject();
        params.addProperty("name", et_consignername.getText().toString());
        params.addProperty("address", et_address.getText().toString());
        params.addProperty("pincode", et_pincode.getText().toString());
        // The GST field's text is sent under the "gst_no" key.
        params.addProperty("gst_no", etgstrate.getText().toString());
        ai.addConsinee(headers, params).enqueue(new Callback<ConsineeDataModel>() {
            @Override
            public void onResponse(Call<ConsineeDataModel> call, Response<ConsineeDataModel> response) {
                // A successful response with a code other than 200 only dismisses the popup and
                // leaves the screen open.
                if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        ConsineeDataModel consineeDataModel = response.body();
                        Intent intent = new Intent();
                        intent.putExtra("consineeDataModel",consineeDataModel);
                        // The caller must check result code 400 and read the model under
                        // "consineeDataModel"; putExtra needs the model to be Parcelable or
                        // Serializable.
                        setResult(400,intent);
                        finish();

                    }
                    // finish() only schedules the close, so the popup is still showing at this
                    // point and is dismissed here.
                    loadingPopup.dissmiss();

                } else {
                    switch (response.code()) {
                        case 403:
                            // The 403 error body is parsed into the same ConsineeDataModel shape,
                            // and getErrors() supplies the toast text.
                            JsonParser parser = new JsonParser();
                            JsonElement errorbody= null;
                            try {
                                errorbody = parser.parse(response.errorBody().string());
                                ConsineeDataModel consineeDataModel = new Gson().fromJson(errorbody,ConsineeDataModel.class);
                                loadingPopup.dissmiss();
                                Toast.makeText(AddConsineeActivity.this, "" + consineeDataModel.getErrors(), Toast.LENGTH_SHORT).show();
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                                loadingPopup.dissmiss();
                            }
                            break;
                        default:
                            loadingPopup.dissmiss();
                            Toast.makeText(AddConsineeActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    }
                }


            }

            @Override
            public void onFailure(Call<ConsineeDataModel> call, Throwable t) {
                // Network and conversion failures close the popup without telling the user.
                loadingPopup.dissmiss();
            }
        });
    }

    /**
     * Same two-second debounce as the consigner screen: the reference time moves only on accepted
     * taps.
     */
    public boolean disableButtonTwoSecs() {
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 2000) {
            return true;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

}
