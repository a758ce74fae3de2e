/*
 * Gson fills data from the JSON array. A missing key leaves it null, while an empty array gives an
 * empty list, so callers check for both.
 */
package com.lanretor.krcargo.DataModel.DocateSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of searchDocate: the matching docket numbers.
 */
public class DocateSearch {

    @SerializedName("data")
    @Expose
    private List<String> data = null;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

}
