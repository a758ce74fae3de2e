/*
 * Interface for a login screen: it shows progress, reports login success, validation or failure,
 * and takes user-profile results; getuserName returns the entered user name.
 */
package com.lanretor.krcargo.view;

import android.support.annotation.UiThread;

import com.lanretor.krcargo.DataModel.UserDetails.GetUserDetails;
import com.lanretor.krcargo.model.datalogin.LoginData;

@UiThread
public interface LoginView {
    void showprogress();

    void hideprogress();

    void loginSuccess(LoginData loginData);

    void loginValidation(String validationItem);

    void loginFailure(String message);

    void SetErroronView(int validationItem);

    String getuserName();

    void getUserProfileSuccess(GetUserDetails userDetailsObject);
}
