/*
 * Login screen that acts as the LoginView of a LoginPresenterImple built with a
 * LoginInteractorImpl; the presenter receives this activity as its view. Login runs in two steps
 * through the view methods below. loginSuccess stores the token and requests the profile with it.
 * getUserProfileSuccess then stores the name, email and branch id and moves on to MainActivity.
 */
package com.lanretor.krcargo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lanretor.krcargo.DataModel.UserDetails.GetUserDetails;
import com.lanretor.krcargo.SharedPrefData.LoginSharedData;
import com.lanretor.krcargo.customs.LoadingPopup;
import com.lanretor.krcargo.interactor.loginInteractor.LoginInteractorImpl;
import com.lanretor.krcargo.model.datalogin.LoginData;
import com.lanretor.krcargo.presenter.LoginPresenter.LoginPresenter;
import com.lanretor.krcargo.presenter.LoginPresenter.LoginPresenterImple;
import com.lanretor.krcargo.view.LoginView;

public class LoginActivity extends AppCompatActivity implements LoginView {
    EditText et_email;
    EditText et_password;
    LoadingPopup loadingPopup;
    LoginPresenter loginPresenter;
    LoginSharedData loginSharedData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        et_email = findViewById(R.id.et_email);
        et_password = findViewById(R.id.et_password);
        loadingPopup = new LoadingPopup(this);
        loginSharedData = new LoginSharedData(this);
        loginPresenter = new LoginPresenterImple(this, new LoginInteractorImpl());

        findViewById(R.id.tv_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The email field doubles as the user name, because getuserName reads et_email.
                loginPresenter.validateCredential(getuserName(), et_password.getText().toString());
            }
        });
    }

    @Override
    public void showprogress() {
        loadingPopup.show();
    }

    @Override
    public void hideprogress() {
        loadingPopup.dissmiss();
    }

    @Override
    public void loginSuccess(LoginData loginData) {
        String token = loginData.getSuccess().getToken();
        // The token is saved before the profile request, so it is already stored when that
        // request's result arrives.
        loginSharedData.setAccessToken(token);
        loginPresenter.getUserProfile(token);
    }

    @Override
    public void loginValidation(String validationItem) {
        Toast.makeText(this, validationItem, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loginFailure(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetErroronView(int validationItem) {
    }

    @Override
    public String getuserName() {
        return et_email.getText().toString();
    }

    @Override
    public void getUserProfileSuccess(GetUserDetails userDetailsObject) {
        loginSharedData.setName(userDetailsObject.getData().getName());
        loginSharedData.setEmail(userDetailsObject.getData().getEmail());
        // Only the first branch of the profile is kept, and its Integer id is stored as a string.
        loginSharedData.setBranchId(userDetailsObject.getData().getBranch().get(0).getId().toString());
        startActivity(new Intent(this, MainActivity.class));
        // finish() drops the login screen, so Back from MainActivity does not come back here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told first, while the view is still intact, before the activity's own
        // teardown runs.
        loginPresenter.onDestroy();
        super.onDestroy();
    }
}
