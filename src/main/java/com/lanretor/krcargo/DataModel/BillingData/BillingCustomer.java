/*
 * Gson fills data from the response's "data" array of Item entries; the list stays null when that
 * key is missing or null.
 */
package com.lanretor.krcargo.DataModel.BillingData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanretor.krcargo.DataModel.Item;

import java.util.List;

/**
 * Answer of getBilling: the billing customers of a consigner.
 */
public class BillingCustomer {

    @SerializedName("data")
    @Expose
    private List<Item> data = null;

    public List<Item> getData() {
        return data;
    }

    public void setData(List<Item> data) {
        this.data = data;
    }

}
