/*
 * Gson maps the answer to a status change onto this class: a status flag and two separate texts,
 * success_message and error_message, either of which stays null when its key is absent.
 */
package com.lanretor.krcargo.DataModel.QrStatus.SaveResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusChangeResponse {

    /**
     * Boxed, so unboxing a missing status throws; check for null first.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("success_message")
    @Expose
    private String successMessage;
    @SerializedName("error_message")
    @Expose
    private String errorMessage;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
