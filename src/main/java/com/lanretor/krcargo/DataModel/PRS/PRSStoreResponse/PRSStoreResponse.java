package com.lanretor.krcargo.DataModel.PRS.PRSStoreResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the PRS and DRS save, edit and delete calls.
 */
public class PRSStoreResponse {

    /**
     * The server's text for the outcome. It is null when the answer has no message key.
     */
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
