/*
 * Gson model for the object holding the login token, read from the JSON key "token".
 */
package com.lanretor.krcargo.model.datalogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Success {

    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
