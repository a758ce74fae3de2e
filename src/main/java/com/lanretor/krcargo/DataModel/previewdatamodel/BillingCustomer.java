/*
 * Billing customer object of the preview model; only "name" is mapped, and Gson skips any other
 * keys in the object.
 */
package com.lanretor.krcargo.DataModel.previewdatamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillingCustomer {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
