/*
 * Gson maps a two-key answer onto this class: the success flag and the message text. A missing key
 * leaves its field null, so success needs a null check before it is unboxed.
 */
package com.lanretor.krcargo.DataModel.LHC.LHCStore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LHCStore {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
