package com.lanretor.krcargo.DataModel.EditbookingDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of editBooking: the booking to edit. Serializable: the booking screens pass it on.
 */
public class EditBookingDataModel implements Serializable {

    /**
     * For this model to be passed on, the nested Data type must be Serializable as well.
     */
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
