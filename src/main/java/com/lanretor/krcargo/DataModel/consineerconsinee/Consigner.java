package com.lanretor.krcargo.DataModel.consineerconsinee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanretor.krcargo.DataModel.Item;

/**
 * A consigner entry: an id and name with the consigner's GST number.
 */
public class Consigner extends Item {

    /**
     * The GST number is added to Item's fields. Consignees stay plain Items and have no GST
     * number.
     */
    @SerializedName("gst_no")
    @Expose
    private String gstNo;

    public String getGstNo() {
        return gstNo;
    }

    public void setGstNo(String gstNo) {
        this.gstNo = gstNo;
    }

}
