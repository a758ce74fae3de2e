/*
 * Consignee object of the preview model, with id, name and address read from the JSON keys of the
 * same names. The id is an Integer, so a missing "id" stays null instead of becoming 0; missing
 * strings stay null too.
 */
package com.lanretor.krcargo.DataModel.previewdatamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsigneeDetails {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
