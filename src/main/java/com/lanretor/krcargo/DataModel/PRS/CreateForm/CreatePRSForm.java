/*
 * Gson fills status, the Data payload and error_message from the answer; each stays null when its
 * key is absent.
 */
package com.lanretor.krcargo.DataModel.PRS.CreateForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of getPRSNo and getDRSNo: the new number is in data's prs_no or drs_no.
 */
public class CreatePRSForm {

    /**
     * Boxed Boolean: unboxing it in a condition throws when the key was missing.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Only text; nothing here ties it to the status value.
     */
    @SerializedName("error_message")
    @Expose
    private String errorMessage;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
