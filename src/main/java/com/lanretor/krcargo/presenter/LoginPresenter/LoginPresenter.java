package com.lanretor.krcargo.presenter.LoginPresenter;

import com.lanretor.krcargo.LoginActivity;

public interface LoginPresenter {
    /**
     * Both of these are empty in the implementation.
     */
    void signup(LoginActivity loginActivity);
    void forgot(LoginActivity loginActivity);
    void validateCredential(String username,String password);
    void onDestroy();
    void getUserProfile(String token);


}
