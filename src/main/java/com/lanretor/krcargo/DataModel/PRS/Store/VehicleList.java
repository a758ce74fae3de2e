/*
 * Gson reads one vehicle row into these seven String fields, each bound to the key in its
 * @SerializedName, and the accessors pass values through untouched. The rows appear in PRSStore
 * under vehicle_list and in EditPRSData under vehicles, so one type serves both lists.
 */
package com.lanretor.krcargo.DataModel.PRS.Store;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Vehicle row with correctly spelled "vehicle_" keys, unlike the "veichle_" keys in PRS.Data.
 */
public class VehicleList implements Serializable {

    /**
     * Since the key comes from the annotation, the field may be renamed, but the quoted string
     * must match the JSON, or the field silently stays null.
     */
    @SerializedName("vehicle_no")
    @Expose
    private String vehicleNo;
    /**
     * Readings stay text; computing distance means parsing both values, e.g. ending 1250 minus
     * starting 1200 gives 50, and a blank or null reading fails the parse.
     */
    @SerializedName("starting_km")
    @Expose
    private String startingKm;
    @SerializedName("ending_km")
    @Expose
    private String endingKm;
    @SerializedName("vehicle_type")
    @Expose
    private String vehicleType;
    @SerializedName("vehicle_person_name")
    @Expose
    private String vehiclePersonName;
    /**
     * The key ends in "_contact_no", not "_contact" as in PRS.Data.
     */
    @SerializedName("vehicle_person_contact_no")
    @Expose
    private String vehiclePersonContactNo;
    /**
     * Rate is a String as well, so any sum across vehicles must parse each entry.
     */
    @SerializedName("vehicle_rate")
    @Expose
    private String vehicleRate;

    public String getEndingKm() {
        return endingKm;
    }

    public void setEndingKm(String endingKm) {
        this.endingKm = endingKm;
    }

    public String getStartingKm() {
        return startingKm;
    }

    public void setStartingKm(String startingKm) {
        this.startingKm = startingKm;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getVehiclePersonContactNo() {
        return vehiclePersonContactNo;
    }

    public void setVehiclePersonContactNo(String vehiclePersonContactNo) {
        this.vehiclePersonContactNo = vehiclePersonContactNo;
    }

    public String getVehiclePersonName() {
        return vehiclePersonName;
    }

    public void setVehiclePersonName(String vehiclePersonName) {
        this.vehiclePersonName = vehiclePersonName;
    }

    public String getVehicleRate() {
        return vehicleRate;
    }

    public void setVehicleRate(String vehicleRate) {
        this.vehicleRate = vehicleRate;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
