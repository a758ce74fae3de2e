package com.lanretor.krcargo.model.datalogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of login: the bearer token is in success.token.
 */
public class LoginData {

    /**
     * Null when the answer has no "success" object, so callers check it before reading the token.
     */
    @SerializedName("success")
    @Expose
    private Success success;

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }

}
