/*
 * Connects a LoginView to a LoginInteractor. validateCredential shows progress and starts login
 * with this presenter as the listener, and the interactor's callbacks are turned into view calls.
 * Those callbacks arrive asynchronously, possibly after onDestroy has set the view to null, so
 * every callback checks the view first.
 */
package com.lanretor.krcargo.presenter.LoginPresenter;

import com.lanretor.krcargo.DataModel.UserDetails.GetUserDetails;
import com.lanretor.krcargo.LoginActivity;
import com.lanretor.krcargo.interactor.loginInteractor.LoginInteractor;
import com.lanretor.krcargo.model.datalogin.LoginData;
import com.lanretor.krcargo.view.LoginView;

public class LoginPresenterImple implements LoginPresenter,LoginInteractor.OnLoginFinishedListener {
    private LoginView loginView;
    private LoginInteractor interactor;

    public LoginPresenterImple(LoginView  loginView, LoginInteractor interactor)
    {
    this.loginView=loginView;
    this.interactor =interactor;

    }

    @Override
    public void onUsernameError(String message) {
        if(loginView!=null)
        {
            loginView.hideprogress();
            loginView.loginValidation(message);
        }


    }

    @Override
    public void onPasswordError(String message) {
        if(loginView!=null)
        {
            loginView.hideprogress();
            loginView.loginValidation(message);
        }
    }


    /**
     * Leaves the progress indicator shown; only the error callbacks and getUserProfileSuccess hide
     * it.
     */
    @Override
    public void onSuccess(LoginData loginData) {
        if(loginView!=null)
        {
            loginView.loginSuccess(loginData);
        }
    }

    @Override
    public void onFailure(String message) {
        // Shared by login and profile-loading failures, so the message may come from either
        // request.
        if(loginView!=null)
        {
            loginView.loginFailure(message);
            loginView.hideprogress();
        }
    }

    @Override
    public void signup(LoginActivity loginActivity) {

    }

    @Override
    public void forgot(LoginActivity loginActivity) {

    }

    @Override
    public void validateCredential(String username, String password) {
       loginView.showprogress();
        interactor.login(username, password,this);

    }

    @Override
    public void onDestroy() {
    loginView=null;
    }

    /**
     * Does not show progress itself; getUserProfileSuccess or onFailure hides it when the profile
     * request ends.
     */
    @Override
    public void getUserProfile(String token) {
        interactor.getUserProfile(token,this);
    }

    @Override
    public void getUserProfileSuccess(GetUserDetails getUserDetails) {
        if (loginView != null)
        {

            loginView.getUserProfileSuccess(getUserDetails);
            loginView.hideprogress();
        }
    }


}
