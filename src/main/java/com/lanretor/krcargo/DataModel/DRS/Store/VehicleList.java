/*
 * Carries one vehicle entry as seven text fields mapped to JSON keys, each with a plain getter and
 * setter and no checks. It is the element type of the vehicle lists in DRSStore and EditDRSData.
 * It implements Serializable so it can travel inside those serialized lists.
 */
package com.lanretor.krcargo.DataModel.DRS.Store;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleList implements Serializable
{

    /**
     * Kept as a String like startingKm, so any difference computed from the two must parse both
     * first. A missing or non-numeric value makes that parse fail.
     */
    @SerializedName("ending_km")
    @Expose
    private String endingKm;
    @SerializedName("starting_km")
    @Expose
    private String startingKm;
    @SerializedName("vehicle_no")
    @Expose
    private String vehicleNo;
    @SerializedName("vehicle_person_contact_no")
    @Expose
    private String vehiclePersonContactNo;
    @SerializedName("vehicle_person_name")
    @Expose
    private String vehiclePersonName;
    /**
     * Also text rather than a number, so arithmetic on this value needs parsing and null handling
     * by the caller.
     */
    @SerializedName("vehicle_rate")
    @Expose
    private String vehicleRate;
    @SerializedName("vehicle_type")
    @Expose
    private String vehicleType;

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
