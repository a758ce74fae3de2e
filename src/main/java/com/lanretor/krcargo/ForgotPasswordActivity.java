/*
 * Sends the entered email to the backend's forgot-password call and reports the server's message
 * in a long Toast. The request runs asynchronously through Retrofit while LoadingPopup covers the
 * screen, and both callbacks hide the popup first. On success LoginActivity opens and this screen
 * finishes; on any failure the user stays here.
 */
package com.lanretor.krcargo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanretor.krcargo.customs.LoadingPopup;
import com.lanretor.krcargo.retrofit.ApiClient;
import com.lanretor.krcargo.retrofit.ApiInterface;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the backend to send a password reset; on success the user goes on to log in.
 */
public class ForgotPasswordActivity extends AppCompatActivity {
    EditText et_email;
    LoadingPopup loadingPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        et_email = findViewById(R.id.et_email);
        loadingPopup = new LoadingPopup(this);

        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read when the button is tapped and sent as typed, even if it is
                // empty.
                sendReset(et_email.getText().toString());
            }
        });
    }

    private void sendReset(String email) {
        loadingPopup.show();
        // A new ApiInterface is built from ApiClient.getClient() on each tap. enqueue returns at
        // once, and Retrofit on Android delivers the callback on the main thread, so Toast and
        // startActivity can be called there.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        apiService.forgotPassword(email).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                loadingPopup.dissmiss();
                if (response.isSuccessful()) {
                    showMessage(response.body().get("message").getAsString());
                    startActivity(new Intent(ForgotPasswordActivity.this, LoginActivity.class));
                    // Finishing removes this screen from the back stack, so Back from login does
                    // not return here.
                    finish();
                } else {
                    try {
                        // A non-2xx answer carries its own JSON body, and its "message" is shown.
                        // Only an IOException while reading that body falls back to "Unknown
                        // Error".
                        JsonObject error = new JsonParser().parse(response.errorBody().string()).getAsJsonObject();
                        showMessage(error.get("message").getAsString());
                    } catch (IOException e) {
                        showMessage("Unknown Error");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                loadingPopup.dissmiss();
                showMessage("Network Failure");
            }
        });
    }

    private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
