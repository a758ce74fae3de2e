package com.lanretor.krcargo.DataModel.LHC.CreateLHC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of createLHC: a new challan number and the locations.
 */
public class LHCCreate {

    /**
     * Null when the answer lacks a data key, so check it before reading the challan number.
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
