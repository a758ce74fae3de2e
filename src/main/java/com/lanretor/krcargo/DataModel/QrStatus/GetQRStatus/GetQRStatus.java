/*
 * Gson fills the status flag, the GetQrStatusData payload and error_message; any absent key leaves
 * its field null.
 */
package com.lanretor.krcargo.DataModel.QrStatus.GetQRStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of getQrStatus: a docket's booking id and current status.
 */
public class GetQRStatus {

    /**
     * Boxed: unboxing it in a condition throws a NullPointerException when the key was missing.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * May be null even when status is present, since nothing here links the two.
     */
    @SerializedName("data")
    @Expose
    private GetQrStatusData data;
    @SerializedName("error_message")
    @Expose
    private String errorMessage;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public GetQrStatusData getData() {
        return data;
    }

    public void setData(GetQrStatusData data) {
        this.data = data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
