/*
 * Wraps the "data" array of booking statuses, each an id and a name. Gson leaves the list null
 * when the key is absent.
 */
package com.lanretor.krcargo.DataModel.BookingStatusList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingStatusList {

    @SerializedName("data")
    @Expose
    private List<BookingStatusListData> data = null;

    public List<BookingStatusListData> getData() {
        return data;
    }

    public void setData(List<BookingStatusListData> data) {
        this.data = data;
    }

}
