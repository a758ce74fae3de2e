/*
 * Gson maps a branch's id and gstin_no keys onto these two fields. A missing key leaves its field
 * null, and nothing here checks the number's format.
 */
package com.lanretor.krcargo.DataModel.UserDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Branch {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("gstin_no")
    @Expose
    private String gstinNo;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getGstinNo() {
        return gstinNo;
    }

    public void setGstinNo(String gstinNo) {
        this.gstinNo = gstinNo;
    }

}
