package com.lanretor.krcargo.DataModel.ManifestGet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of createManifest: a new manifest number and the lookup lists.
 */
public class ManifestGet {

    /**
     * Null when the answer has no data key, so check it before reading manifest_no.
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
