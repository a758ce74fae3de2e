package com.lanretor.krcargo.DataModel.consineerconsinee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of getConsignerconsinneData: the next c-note number and the consignees and consigners.
 */
public class ConSinnerConsineeData {

    /**
     * Holds the next c-note number and both party lists. It is null if the key is absent.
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
