/*
 * When Gson serializes the object, each field is written under the key in its SerializedName. Gson
 * reads the fields directly, so fields that have only a setter are still sent. With Gson's default
 * settings a field left null is omitted from the JSON, so the server sees a missing key, not a
 * null, for anything the caller did not set. The object makes no checks: required values, number
 * formats and the docket list are whatever the caller supplies.
 */
package com.lanretor.krcargo.DataModel.LHC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanretor.krcargo.DataModel.DRS.Store.DocketList;

import java.util.List;

/**
 * Body of storeLHC and updateLHC, built by LHCCreateFragment.
 */
public class LHCRequest {

    @SerializedName("challan_no")
    @Expose
    private String challanNo;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("generated_at_branch")
    @Expose
    private String generatedAtBranch;
    /**
     * From and to are integer ids, while LHCData returns from and to as text, so a listed row's
     * values cannot be put here directly.
     */
    @SerializedName("from")
    @Expose
    private Integer from;
    @SerializedName("to")
    @Expose
    private Integer to;
    /**
     * Lorry, owner, driver and broker details are free text; nothing here checks a number or
     * licence format.
     */
    @SerializedName("lorry")
    @Expose
    private String lorry;
    @SerializedName("owner_name")
    @Expose
    private String ownerName;
    @SerializedName("driver_name")
    @Expose
    private String driverName;
    @SerializedName("driver_number")
    @Expose
    private String driverNumber;
    @SerializedName("driver_dl_no")
    @Expose
    private String driverDlNo;
    @SerializedName("broker_name")
    @Expose
    private String brokerName;
    @SerializedName("vehicle_type")
    @Expose
    private String vehicleType;
    @SerializedName("chassis_no")
    @Expose
    private String chassisNo;
    @SerializedName("engine_no")
    @Expose
    private String engineNo;
    /**
     * np_no, policy_no and policy_valid_upto are plain strings; the date is sent exactly as given,
     * with no format applied here.
     */
    @SerializedName("np_no")
    @Expose
    private String npNo;
    @SerializedName("policy_no")
    @Expose
    private String policyNo;
    @SerializedName("policy_valid_upto")
    @Expose
    private String policyValidUpto;
    @SerializedName("model")
    @Expose
    private String model;
    /**
     * Each DocketList in the list is serialized with its own keys. Leaving the list null drops
     * docket_list from the body, while an empty list sends an empty array.
     */
    @SerializedName("docket_list")
    @Expose
    private List<DocketList> docketList = null;
    /**
     * The fields from here down have setters but no getters. Gson still writes them, but other
     * code cannot read them back from this object.
     */
    @SerializedName("prepared_by")
    @Expose
    private String preparedBy;
    @SerializedName("prepared_by_contact")
    @Expose
    private String preparedByContact;
    /**
     * The charge amounts travel as text, so no arithmetic or rounding happens here, and a blank
     * string is sent as an empty value, not as zero.
     */
    @SerializedName("freight")
    @Expose
    private String freight;
    @SerializedName("extra")
    @Expose
    private String extra;
    @SerializedName("advance")
    @Expose
    private String advance;
    @SerializedName("other_charge")
    @Expose
    private String otherCharge;
    @SerializedName("tds")
    @Expose
    private String tds;
    @SerializedName("chq")
    @Expose
    private String chq;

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

    public String getGeneratedAtBranch() {
        return generatedAtBranch;
    }

    public void setGeneratedAtBranch(String generatedAtBranch) {
        this.generatedAtBranch = generatedAtBranch;
    }

    /**
     * Null when no id was set, and unboxing it then throws.
     */
    public Integer getFrom() {
        return from;
    }

    public void setFrom(Integer from) {
        this.from = from;
    }

    public Integer getTo() {
        return to;
    }

    public void setTo(Integer to) {
        this.to = to;
    }

    public String getLorry() {
        return lorry;
    }

    public void setLorry(String lorry) {
        this.lorry = lorry;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public String getDriverDlNo() {
        return driverDlNo;
    }

    public void setDriverDlNo(String driverDlNo) {
        this.driverDlNo = driverDlNo;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getChassisNo() {
        return chassisNo;
    }

    public void setChassisNo(String chassisNo) {
        this.chassisNo = chassisNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getNpNo() {
        return npNo;
    }

    public void setNpNo(String npNo) {
        this.npNo = npNo;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getPolicyValidUpto() {
        return policyValidUpto;
    }

    public void setPolicyValidUpto(String policyValidUpto) {
        this.policyValidUpto = policyValidUpto;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes what will be sent.
     */
    public List<DocketList> getDocketList() {
        return docketList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in the body.
     */
    public void setDocketList(List<DocketList> docketList) {
        this.docketList = docketList;
    }

    public void setPreparedBy(String preparedBy) {
        this.preparedBy = preparedBy;
    }

    public void setPreparedByContact(String preparedByContact) {
        this.preparedByContact = preparedByContact;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setAdvance(String advance) {
        this.advance = advance;
    }

    public void setOtherCharge(String otherCharge) {
        this.otherCharge = otherCharge;
    }

    public void setTds(String tds) {
        this.tds = tds;
    }

    public void setChq(String chq) {
        this.chq = chq;
    }

}
