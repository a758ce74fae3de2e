/*
 * Implements sign-in and profile loading against the server. login first runs isDataValid, which
 * reports an empty username or password through its own callback. Only then does it call
 * SendDatatoServer, which enqueues a Retrofit call and maps the response to onSuccess or an
 * onFailure message. getUserProfile sends the bearer token through an RxJava stream that runs on a
 * new thread and delivers results on the Android main thread. Both paths share one listener, so
 * onFailure messages from either end up in the same place.
 */
package com.lanretor.krcargo.interactor.loginInteractor;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.lanretor.krcargo.DataModel.UserDetails.GetUserDetails;
import com.lanretor.krcargo.model.datalogin.LoginData;
import com.lanretor.krcargo.retrofit.ApiClient;
import com.lanretor.krcargo.retrofit.ApiInterface;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginInteractorImpl implements LoginInteractor {

    @Override
    public void login(String username, String password, final OnLoginFinishedListener listener) {

        if(isDataValid(username, password,listener))
        {
            SendDatatoServer(username, password,listener);
        }

    }

    String usernam;

    @Override
    public void getUserProfile(String token,final OnLoginFinishedListener listener) {
             ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            HashMap<String,String> mHashMap = new HashMap<String,String>();
            mHashMap.put("Authorization","Bearer "+token);
            mHashMap.put("Accept","application/json");

            // subscribeOn moves the network work off the caller's thread, and observeOn makes sure
            // the listener, and so the UI, is called only on the main thread.
            apiService.getUserDetails(mHashMap)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<GetUserDetails>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                            Log.d("data","onSubscribe");

                        }

                        @Override
                        public void onNext(GetUserDetails getUserDetails) {
                            listener.getUserProfileSuccess(getUserDetails);

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Concatenating with the empty string turns a null message into the
                            // text "null" instead of passing null on.
                            listener.onFailure("" + e.getMessage());

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

    }




    private void SendDatatoServer(final String username, String password, final OnLoginFinishedListener listener) {

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        HashMap<String,String> mHashMap = new HashMap<String,String>();
        mHashMap.put("Content-Type","application/json");
        Map<String, String> params = new HashMap<>();
        params.put("email", username);
        params.put("password", password);



        // Passes username and password as the two arguments of the login endpoint; the call runs
        // asynchronously and this method returns at once.
        Call<LoginData> call = apiService.login(username,password);


        call.enqueue(new Callback<LoginData>() {
            @Override
            public void onResponse(Call<LoginData> call, Response<LoginData> response) {


      if (response.isSuccessful()) {

                    LoginData loginData = response.body();
                    String token = loginData.getSuccess().getToken();


                    Log.d("", "");
                    listener.onSuccess(loginData);
                              }
                else
                {
                     int status_code = response.code();

                     // 404 and 500 get fixed messages, the same ones the add-consignee interactor
                     // uses.
                     switch (status_code)
                     {
                         case 404:
                             listener.onFailure("Not Found");
                             break;

                         case 500:
                             listener.onFailure("Server Broken");
                             break;

                         // For 403 the error body is parsed, but the listener receives "Server
                         // Error" whether parsing succeeds or throws.
                         case 403:

                             JsonParser jsonParser = new JsonParser();
                             try {

                                 JsonElement jsonElement =  jsonParser.parse(response.errorBody().string());
                                 Gson gson = new Gson();
                                 LoginData login = gson.fromJson(jsonElement,
                                         LoginData.class);

                                 listener.onFailure("Server Error");
                                 Log.d("", "");
                             } catch (IOException | JsonParseException e) {
                                 e.printStackTrace();
                                 listener.onFailure("Server Error");
                             }
                             break;

                         // Any other non-2xx status, for example 401, ends here.
                         default:
                             listener.onFailure("Unknown Error");


                     }
                }
                }

            @Override
            public void onFailure(Call<LoginData> call, Throwable t) {
                // Covers transport errors and bodies that cannot be converted to LoginData.
                listener.onFailure("Network Failure");
            }
        });
    }

    /**
     * Checks the username before the password and stops at the first empty one, with a separate
     * callback for each field. For example, when both are empty only onUsernameError is called.
     */
    public boolean isDataValid(String username, String password,final OnLoginFinishedListener listener)
    {

        if(TextUtils.isEmpty(username))
        {
            listener.onUsernameError("User name can't be empty");
            return false;
        }
        else if (TextUtils.isEmpty(password))
        {
            listener.onPasswordError("Password can't be empty");
            return false;
        }
        return true;
    }



}
