package com.lanretor.krcargo.DataModel.consinerdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanretor.krcargo.DataModel.Item;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of addConsiner (the consigners) or its error body. Serializable: it goes back in an Intent.
 */
public class ConsinerDataModel implements Serializable {

    /**
     * Item must be Serializable too, or the Intent cannot carry this list.
     */
    @SerializedName("data")
    @Expose
    private List<Item> data = null;
    /**
     * A single string, filled from the error body of addConsiner.
     */
    @SerializedName("errors")
    @Expose
    private String errors;

    public List<Item> getData() {
        return data;
    }

    public void setData(List<Item> data) {
        this.data = data;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

}
