package com.lanretor.krcargo.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Page meta shared by the paged list responses (bookings, PRS, DRS, manifests, LHCs).
 */
public class Meta {

    @SerializedName("total")
    @Expose
    private Integer total;
    /**
     * Both counts are boxed and null when absent. A check such as page < lastPage throws if
     * lastPage was never sent.
     */
    @SerializedName("last_page")
    @Expose
    private Integer lastPage;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getLastPage() {
        return lastPage;
    }

    public void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }

}
