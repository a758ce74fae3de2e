/*
 * Gson target for the booking list response: the Data rows from "data" and the Meta object from
 * "meta". A missing key leaves its field null.
 */
package com.lanretor.krcargo.DataModel.BookingListApiData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanretor.krcargo.DataModel.Meta;

import java.util.List;

public class BookingListData {

    @SerializedName("data")
    @Expose
    private List<Data> data = null;
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

}
