/*
 * Maps a flat JSON object onto fields by their serialized keys: some header values plus a docket
 * list and a vehicle list. Gson or Java serialization fills it, and callers reach each value
 * through a matching getter and setter. Nothing is validated or derived, so every field is exactly
 * what was last set or parsed.
 */
package com.lanretor.krcargo.DataModel.DRS.Store;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DRSStore implements Serializable
{

    @SerializedName("date")
    @Expose
    private String date;
    /**
     * This is a boxed Integer, so an absent or null key leaves it null, and unboxing it into an
     * int would throw a NullPointerException. The booking model in Data holds the same key as a
     * String.
     */
    @SerializedName("generated_at_branch")
    @Expose
    private Integer generatedAtBranch;
    @SerializedName("prepared_by")
    @Expose
    private String preparedBy;
    @SerializedName("prepared_by_contact")
    @Expose
    private String preparedByContact;
    @SerializedName("drs_no")
    @Expose
    private String drsNo;
    /**
     * Starts null, so a payload without this key yields a null list rather than an empty one, and
     * callers must check before iterating.
     */
    @SerializedName("docket_list")
    @Expose
    private List<DocketList> docketList = null;
    @SerializedName("vehicle_list")
    @Expose
    private List<VehicleList> vehicleList = null;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getGeneratedAtBranch() {
        return generatedAtBranch;
    }

    public void setGeneratedAtBranch(Integer generatedAtBranch) {
        this.generatedAtBranch = generatedAtBranch;
    }

    public String getPreparedBy() {
        return preparedBy;
    }

    public void setPreparedBy(String preparedBy) {
        this.preparedBy = preparedBy;
    }

    public String getPreparedByContact() {
        return preparedByContact;
    }

    public void setPreparedByContact(String preparedByContact) {
        this.preparedByContact = preparedByContact;
    }

    public String getDrsNo() {
        return drsNo;
    }

    public void setDrsNo(String drsNo) {
        this.drsNo = drsNo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<DocketList> getDocketList() {
        return docketList;
    }

    public void setDocketList(List<DocketList> docketList) {
        this.docketList = docketList;
    }

    public List<VehicleList> getVehicleList() {
        return vehicleList;
    }

    public void setVehicleList(List<VehicleList> vehicleList) {
        this.vehicleList = vehicleList;
    }
}
