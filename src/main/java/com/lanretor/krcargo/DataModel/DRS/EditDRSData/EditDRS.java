/*
 * Gson maps a DRS edit answer onto this holder: the status flag, the EditDRSData payload under
 * data and the error_message text, each with a plain getter and setter.
 */
package com.lanretor.krcargo.DataModel.DRS.EditDRSData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditDRS {

    /**
     * Boxed, so a missing status key leaves null and unboxing it throws a NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private EditDRSData data;
    @SerializedName("error_message")
    @Expose
    private String errorMessage;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public EditDRSData getData() {
        return data;
    }

    public void setData(EditDRSData data) {
        this.data = data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
