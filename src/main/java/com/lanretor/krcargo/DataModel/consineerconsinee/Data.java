/*
 * Payload inside ConSinnerConsineeData: the c-note number as a string plus the consignee and
 * consigner lists. Consignees are plain Item entries, while consigners are Consigner, which also
 * carries a GST number.
 */
package com.lanretor.krcargo.DataModel.consineerconsinee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanretor.krcargo.DataModel.Item;

import java.util.List;

public class Data {

    @SerializedName("c_note_no")
    @Expose
    private String cNoteNo;
    /**
     * Left null, not empty, when the key is missing from the JSON, because Gson keeps the
     * initializer's value.
     */
    @SerializedName("consignee")
    @Expose
    private List<Item> consignee = null;
    @SerializedName("consigner")
    @Expose
    private List<Consigner> consigner = null;

    public String getCNoteNo() {
        return cNoteNo;
    }

    public void setCNoteNo(String cNoteNo) {
        this.cNoteNo = cNoteNo;
    }

    public List<Item> getConsignee() {
        return consignee;
    }

    public void setConsignee(List<Item> consignee) {
        this.consignee = consignee;
    }

    public List<Consigner> getConsigner() {
        return consigner;
    }

    public void setConsigner(List<Consigner> consigner) {
        this.consigner = consigner;
    }

}
