/*
 * Carries the drs_no and prs_no strings that Gson maps from JSON; it shares the simple name Data
 * with the PRS package class, so imports must name the right package.
 */
package com.lanretor.krcargo.DataModel.PRS.CreateForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("drs_no")
    @Expose
    private String drsNo;
    @SerializedName("prs_no")
    @Expose
    private String prsNo;

    public String getDrsNo() {
        return drsNo;
    }

    public void setDrsNo(String drsNo) {
        this.drsNo = drsNo;
    }

    public String getPrsNo() {
        return prsNo;
    }

    public void setPrsNo(String prsNo) {
        this.prsNo = prsNo;
    }


}
