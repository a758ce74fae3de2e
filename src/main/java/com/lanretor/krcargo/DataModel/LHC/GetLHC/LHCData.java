/*
 * Gson maps each row's keys onto these fields, and the screens read them back through the getters
 * once the whole object has been passed in their arguments. From and to come back as display text
 * here, whereas LHCRequest sends them as integer ids, so a row's values cannot be copied into a
 * request as they are. Serializing the row also serializes each Docket in the list, so that type
 * has to be Serializable as well.
 */
package com.lanretor.krcargo.DataModel.LHC.GetLHC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanretor.krcargo.DataModel.DRS.Docket;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the LHC list. Serializable: the LHC screens get it in their arguments.
 */
public class LHCData implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("challan_no")
    @Expose
    private String challanNo;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("from")
    @Expose
    private String from;
    @SerializedName("to")
    @Expose
    private String to;
    @SerializedName("generated_at_branch")
    @Expose
    private String generatedAtBranch;
    /**
     * Starts null, so an absent dockets key stays null rather than becoming empty.
     */
    @SerializedName("dockets")
    @Expose
    private List<Docket> dockets = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getChallanNo() {
        return challanNo;
    }

    public void setChallanNo(String challanNo) {
        this.challanNo = challanNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getGeneratedAtBranch() {
        return generatedAtBranch;
    }

    public void setGeneratedAtBranch(String generatedAtBranch) {
        this.generatedAtBranch = generatedAtBranch;
    }

    public List<Docket> getDockets() {
        return dockets;
    }

    public void setDockets(List<Docket> dockets) {
        this.dockets = dockets;
    }

}
