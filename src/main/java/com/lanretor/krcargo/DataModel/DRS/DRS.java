/*
 * Gson target for a DRS list response: the Docket rows from "data" and the Meta object from
 * "meta", each null when its key is missing.
 */
package com.lanretor.krcargo.DataModel.DRS;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanretor.krcargo.DataModel.Meta;

import java.util.List;

public class DRS {

    @SerializedName("data")
    @Expose
    private List<Docket> data = null;
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public List<Docket> getData() {
        return data;
    }

    public void setData(List<Docket> data) {
        this.data = data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

}
