/*
 * Validates the add-consignee form and, if it passes, posts it to the server through Retrofit.
 * ConsineeData runs isDataValid first; when a check fails, the listener gets emptyCheckValidation
 * and no request is made. Otherwise AddConsinerApi builds bearer and JSON headers plus a JSON body
 * and enqueues the call, so ConsineeData returns before any result. The listener later gets
 * onSuccess with the parsed body, or onFailure with a message chosen from the HTTP status or a
 * network error.
 */
package com.lanretor.krcargo.interactor.AddConsinee;

import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.lanretor.krcargo.DataModel.consinerdata.ConsinerDataModel;
import com.lanretor.krcargo.retrofit.ApiClient;
import com.lanretor.krcargo.retrofit.ApiInterface;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddConsinnerInteractorImpl implements AddConsinerInteractor {

    @Override
    public void ConsineeData(String token, String pr_name, String pr_address, String prGstNo, String cftRate, String pr_city,
                             String pincode, String email, String state, OnAddConsineeFinishedListener listener) {

        // On false, isDataValid has already reported the reason to the listener, so nothing else
        // happens here.
        if(isDataValid(pr_name, pr_address, prGstNo, cftRate, pr_city,
                pincode, email, state, listener))
        {
            AddConsinerApi(token, pr_name, pr_address, prGstNo, cftRate,
                    pr_city, email, pincode, state, listener);

        }


    }

    /**
     * Checks fields in a fixed order and reports only the first problem. For example, with both
     * name and email empty the listener gets just "Name can't be empty". City, pincode and state
     * are not checked, so they are sent even when empty.
     */
    public boolean isDataValid(String pr_name, String pr_address, String prGstNo, String cftRate, String pr_city,
                               String pincode, String email, String state, OnAddConsineeFinishedListener listener)
    {

        if(TextUtils.isEmpty(pr_name))
        {
            listener.emptyCheckValidation("Name can't be empty");
            return false;
        }
        else if(TextUtils.isEmpty(pr_address))
        {
            listener.emptyCheckValidation("Address can't be empty");
            return false;
        }
        else if(TextUtils.isEmpty(prGstNo))
        {
            listener.emptyCheckValidation("Gst No can't be empty");
            return false;
        }
        else if(TextUtils.isEmpty(cftRate))
        {
            listener.emptyCheckValidation("CftRate can't be empty");
            return false;
        }
        else if(TextUtils.isEmpty(email))
        {
            listener.emptyCheckValidation("Email can't be empty");
            return false;
        }
        else if (!isValidEmail(email))
        {
            listener.emptyCheckValidation("Email is not valid please enter valid email Id");
            return false;
        }

        return true;
    }



    private void AddConsinerApi(String token, String pr_name, String pr_address, String prGstNo, String cftRate, String pr_city,
                                String email, String pincode, String state, OnAddConsineeFinishedListener listener)
    {
        final OnAddConsineeFinishedListener listeners=listener;
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        HashMap<String,String> mHashMap = new HashMap<String,String>();
        // A null token yields the header "Bearer null", because string concatenation turns null
        // into that text.
        mHashMap.put("Authorization","Bearer "+token);
        mHashMap.put("Accept","application/json");
        mHashMap.put("Content-Type","application/json");

        JsonObject json = new JsonObject();
        // The constant "addon" flag goes into every request body built here, alongside the form
        // fields.
        json.addProperty("addon", "yes");
        json.addProperty("name", pr_name);
        json.addProperty("address", pr_address);
        json.addProperty("cft_rate",cftRate);
        json.addProperty("gst_no",prGstNo);
        json.addProperty("pincode", pincode);
        json.addProperty("email", email);
        json.addProperty("city", pr_city);
        json.addProperty("state", state);


        Call<ConsinerDataModel> call = apiService.addConsiner(mHashMap,json);


        // enqueue runs the request off the calling thread, and Retrofit later invokes exactly one
        // of onResponse or onFailure below.
        call.enqueue(new Callback<ConsinerDataModel>() {
            @Override
            public void onResponse(Call<ConsinerDataModel> call, Response<ConsinerDataModel> response) {


                // isSuccessful covers status codes 200 to 299; any other code goes to the status
                // switch below.
                if (response.isSuccessful()) {

                    ConsinerDataModel consinerDataModel = response.body();


                    Log.d("", "");
                    listeners.onSuccess(consinerDataModel);
                }
                else
                {
                    int status_code = response.code();

                    // Each status here maps to exactly one onFailure message.
                    switch (status_code)
                    {
                        case 404:
                           listeners.onFailure("Not Found");
                            break;

                        case 500:
                           listeners.onFailure("Server Broken");
                            break;

                        // For 403 the error body is parsed into the same model, so the server's
                        // own errors text reaches the listener. A read or parse failure falls back
                        // to "Unknown Error".
                        case 403:

                            JsonParser jsonParser = new JsonParser();
                            try {

                                JsonElement jsonElement =  jsonParser.parse(response.errorBody().string());
                                Gson gson = new Gson();
                                ConsinerDataModel errorData = gson.fromJson(jsonElement,
                                        ConsinerDataModel.class);

                                listeners.onFailure(errorData.getErrors());
                                Log.d("", "");
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                                listeners.onFailure("Unknown Error");
                            }
                            break;

                        // Any other non-2xx status, for example 401 or 422, ends up here.
                        default:
                            listeners.onFailure("Unknown Error");


                    }
                }
            }

            @Override
            public void onFailure(Call<ConsinerDataModel> call, Throwable t) {
                // Retrofit calls this for transport problems such as no connection or a timeout,
                // and when the response body cannot be converted.
                listeners.onFailure("Network Failure");
            }
        });

    }

    /**
     * Returns false for null or empty input before matching, so the pattern matcher never sees
     * null.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }


}
