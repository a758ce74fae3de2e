/*
 * One page of the LHC list as Gson decodes it: data holds this page's LHCData rows, and meta holds
 * the shared Meta with the total count and the last page number.
 */
package com.lanretor.krcargo.DataModel.LHC.GetLHC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanretor.krcargo.DataModel.Meta;

import java.util.List;

public class LHCList {

    @SerializedName("data")
    @Expose
    private List<LHCData> data = null;
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public List<LHCData> getData() {
        return data;
    }

    public void setData(List<LHCData> data) {
        this.data = data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

}
