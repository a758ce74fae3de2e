/*
 * Gson fills the five header fields from their keys. Every value is text, so the number, date and
 * contact come through exactly as the server sent them, with no parsing or checks. Being
 * String-only, it serializes along with EditPRSData with no further work. With no
 * serialVersionUID, though, any change to the fields alters the computed id, and a copy serialized
 * earlier no longer reads back.
 */
package com.lanretor.krcargo.DataModel.PRS.EditPRSData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The PRS header inside EditPRSData; Serializable as that is.
 */
public class Prs implements Serializable {

    @SerializedName("prs_no")
    @Expose
    private String prsNo;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("prepared_by")
    @Expose
    private String preparedBy;
    @SerializedName("prepared_by_contact")
    @Expose
    private String preparedByContact;
    /**
     * Branch name as display text, not an id.
     */
    @SerializedName("generated_branch_name")
    @Expose
    private String generatedBranchName;

    public String getPrsNo() {
        return prsNo;
    }

    public void setPrsNo(String prsNo) {
        this.prsNo = prsNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPreparedBy() {
        return preparedBy;
    }

    public void setPreparedBy(String preparedBy) {
        this.preparedBy = preparedBy;
    }

    public String getPreparedByContact() {
        return preparedByContact;
    }

    public void setPreparedByContact(String preparedByContact) {
        this.preparedByContact = preparedByContact;
    }

    public String getGeneratedBranchName() {
        return generatedBranchName;
    }

    public void setGeneratedBranchName(String generatedBranchName) {
        this.generatedBranchName = generatedBranchName;
    }

}
