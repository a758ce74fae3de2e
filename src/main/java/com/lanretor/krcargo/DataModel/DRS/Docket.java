/*
 * Holds one docket record read from JSON through Gson. Each field is bound to its snake_case key
 * by @SerializedName and exposed through a plain getter and setter, with no validation or derived
 * values. All fields are boxed numbers, Strings or Objects, so a missing or null key leaves null.
 * The class is Serializable so instances can be passed whole.
 */
package com.lanretor.krcargo.DataModel.DRS;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, any change to the fields alters the computed one and makes
 * previously serialized instances unreadable.
 */
public class Docket implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("sr_no")
    @Expose
    private Integer srNo;

    @SerializedName("docket_no")
    @Expose
    private String docketNo;

    /**
     * Pickup and drop locations, status and status remarks are Object, so Gson decides their type
     * from the JSON token: String for text, Double for any number, a map for an object, a list for
     * an array, or null. Callers must test with instanceof before casting.
     */
    @SerializedName("pickup_location")
    @Expose
    private Object pickupLocation;

    @SerializedName("drop_location")
    @Expose
    private Object dropLocation;

    @SerializedName("drs_no")
    @Expose
    private String drsNo;
    @SerializedName("drs_id")
    @Expose
    private Integer drsId;
    /**
     * Date, created_at and updated_at stay raw strings; no parsing or ordering check is done here.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("prepared_by")
    @Expose
    private String preparedBy;
    @SerializedName("prepared_by_contact")
    @Expose
    private String preparedByContact;
    @SerializedName("status")
    @Expose
    private Object status;
    @SerializedName("status_remarks")
    @Expose
    private Object statusRemarks;
    @SerializedName("generated_at_branch")
    @Expose
    private Integer generatedAtBranch;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * id and drsId come from separate keys; nothing here links this id to drsId or to drsNo.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDrsNo() {
        return drsNo;
    }

    public void setDrsNo(String drsNo) {
        this.drsNo = drsNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getStatusRemarks() {
        return statusRemarks;
    }

    public void setStatusRemarks(Object statusRemarks) {
        this.statusRemarks = statusRemarks;
    }

    public Integer getGeneratedAtBranch() {
        return generatedAtBranch;
    }

    public void setGeneratedAtBranch(Integer generatedAtBranch) {
        this.generatedAtBranch = generatedAtBranch;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getDrsId() {
        return drsId;
    }

    public void setDrsId(Integer drsId) {
        this.drsId = drsId;
    }

    public Integer getSrNo() {
        return srNo;
    }

    public void setSrNo(Integer srNo) {
        this.srNo = srNo;
    }

    public String getDocketNo() {
        return docketNo;
    }

    public void setDocketNo(String docketNo) {
        this.docketNo = docketNo;
    }

    /**
     * Returns the Gson-chosen value unchanged, so a location sent as a JSON object comes back as a
     * map, not a typed location.
     */
    public Object getPickupLocation() {
        return pickupLocation;
    }

    public void setPickupLocation(Object pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    public Object getDropLocation() {
        return dropLocation;
    }

    public void setDropLocation(Object dropLocation) {
        this.dropLocation = dropLocation;
    }
}
