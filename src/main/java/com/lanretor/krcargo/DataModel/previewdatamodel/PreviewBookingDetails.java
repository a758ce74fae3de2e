/*
 * Top-level wrapper of the booking preview response; everything sits under the "data" key and maps
 * to this package's Data.
 */
package com.lanretor.krcargo.DataModel.previewdatamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreviewBookingDetails {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

}
