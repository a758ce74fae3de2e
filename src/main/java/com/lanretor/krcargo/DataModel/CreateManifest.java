/*
 * Serializable bean that Gson maps to and from manifest JSON. Each field is bound to a snake_case
 * key by @SerializedName and marked with @Expose, so it is kept even when Gson excludes fields
 * that lack that annotation. Origin, destination, target branch and mode are boxed Integers, so
 * missing keys leave them null rather than 0. Both lists start null, and their setters keep the
 * caller's list object.
 */
package com.lanretor.krcargo.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanretor.krcargo.DataModel.DRS.Store.DocketList;
import com.lanretor.krcargo.DataModel.DRS.Store.VehicleList;

import java.io.Serializable;
import java.util.List;

public class CreateManifest implements Serializable {

    @SerializedName("manifest_no")
    @Expose
    private String manifestNo;
    /**
     * The date is held as the raw JSON string, and no parsing or format check happens here.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("generated_at_branch")
    @Expose
    private String generatedAtBranch;
    /**
     * A missing or JSON null origin stays null, and unboxing it to an int throws
     * NullPointerException.
     */
    @SerializedName("origin")
    @Expose
    private Integer origin;
    @SerializedName("destination")
    @Expose
    private Integer destination;
    @SerializedName("manifest_to_branch")
    @Expose
    private Integer manifestToBranch;
    @SerializedName("mode")
    @Expose
    private Integer mode;
    @SerializedName("co_loader_name")
    @Expose
    private String coLoaderName;
    @SerializedName("prepared_by")
    @Expose
    private String preparedBy;
    @SerializedName("prepared_by_contact")
    @Expose
    private String preparedByContact;
    /**
     * Stays null, not empty, when the JSON has no docket_list, so loops over getDocketList need a
     * null check.
     */
    @SerializedName("docket_list")
    @Expose
    private List<DocketList> docketList = null;
    @SerializedName("vehicle_list")
    @Expose
    private List<VehicleList> vehicleList = null;

    public String getManifestNo() {
        return manifestNo;
    }

    public void setManifestNo(String manifestNo) {
        this.manifestNo = manifestNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getGeneratedAtBranch() {
        return generatedAtBranch;
    }

    public void setGeneratedAtBranch(String generatedAtBranch) {
        this.generatedAtBranch = generatedAtBranch;
    }

    public Integer getOrigin() {
        return origin;
    }

    public void setOrigin(Integer origin) {
        this.origin = origin;
    }

    public Integer getDestination() {
        return destination;
    }

    public void setDestination(Integer destination) {
        this.destination = destination;
    }

    public Integer getManifestToBranch() {
        return manifestToBranch;
    }

    public void setManifestToBranch(Integer manifestToBranch) {
        this.manifestToBranch = manifestToBranch;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public String getCoLoaderName() {
        return coLoaderName;
    }

    public void setCoLoaderName(String coLoaderName) {
        this.coLoaderName = coLoaderName;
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

    public List<DocketList> getDocketList() {
        return docketList;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show through
     * getDocketList.
     */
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
