package com.lanretor.krcargo.DataModel.createbooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of createBooking: the booking form's lookup lists. Serializable: it is bundled to
 * PackageInfoFragment.
 */
public class CreateBookingForm implements Serializable {

    /**
     * Data and every Item in its lists must stay Serializable for the bundle to
     * PackageInfoFragment.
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
