/*
 * One page of the manifest list as Gson decodes it: data holds this page's ManifestData rows and
 * meta the shared Meta with total and last_page. An absent data key leaves the list null.
 */
package com.lanretor.krcargo.DataModel.ManifestData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanretor.krcargo.DataModel.Meta;

import java.util.List;

public class Manifest {

    @SerializedName("data")
    @Expose
    private List<ManifestData> data = null;
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public List<ManifestData> getData() {
        return data;
    }

    public void setData(List<ManifestData> data) {
        this.data = data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

}
