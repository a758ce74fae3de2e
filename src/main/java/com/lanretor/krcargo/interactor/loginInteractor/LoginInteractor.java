/*
 * Declares the login contract: login checks credentials and signs in, and getUserProfile fetches
 * the profile with a token. Both report back through OnLoginFinishedListener, which carries field
 * errors, success, failure and profile results.
 */
package com.lanretor.krcargo.interactor.loginInteractor;

import com.lanretor.krcargo.DataModel.UserDetails.GetUserDetails;
import com.lanretor.krcargo.model.datalogin.LoginData;

public interface LoginInteractor {
    interface OnLoginFinishedListener{
        void onUsernameError(String message);
        void onPasswordError(String message);
        void onSuccess(LoginData loginData);
        void onFailure(String message);
        void getUserProfileSuccess(GetUserDetails getUserDetails);


    }
    void login(String username,String password,OnLoginFinishedListener listener);
   void getUserProfile(String token,OnLoginFinishedListener listener);
}
