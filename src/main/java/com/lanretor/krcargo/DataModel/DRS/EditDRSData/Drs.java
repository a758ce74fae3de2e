/*
 * Five text fields that Gson reads from snake_case keys. Nothing is parsed or checked, so the date
 * and contact keep the server's format and are null when absent.
 */
package com.lanretor.krcargo.DataModel.DRS.EditDRSData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The DRS header inside EditDRSData; Serializable as that is.
 */
public class Drs implements Serializable {

    /**
     * Accessors spelled getDrsNO/setDrsNO, as DRSInfoFragment calls them.
     */
    @SerializedName("drs_no")
    @Expose
    private String drsNo;
    /**
     * Server text, not parsed into a date here.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("prepared_by")
    @Expose
    private String preparedBy;
    /**
     * The preparer's contact as sent, with no check on its number format.
     */
    @SerializedName("prepared_by_contact")
    @Expose
    private String preparedByContact;
    @SerializedName("generated_branch_name")
    @Expose
    private String generatedBranchName;

    /**
     * Maps to the drsNo field despite the capital O; Gson reads and writes the field through its
     * annotation, not through these method names.
     */
    public String getDrsNO() {
        return drsNo;
    }

    public void setDrsNO(String drsNo) {
        this.drsNo = drsNo;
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
