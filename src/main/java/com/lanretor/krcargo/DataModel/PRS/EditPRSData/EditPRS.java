/*
 * Gson maps a PRS edit answer onto this holder: the status flag, the EditPRSData payload under
 * data and the error_message text, with a getter and setter for each.
 */
package com.lanretor.krcargo.DataModel.PRS.EditPRSData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditPRS {

    /**
     * Boxed, so a missing status key leaves null and unboxing it throws.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private EditPRSData data;
    @SerializedName("error_message")
    @Expose
    private String errorMessage;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public EditPRSData getData() {
        return data;
    }

    public void setData(EditPRSData data) {
        this.data = data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
