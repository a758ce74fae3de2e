/*
 * Gson maps one docket row from a JSON array into these fields, and the class is the element type
 * of both the PRSStore and the EditPRSData docket lists. Text and counts are Strings, ids and
 * serial numbers are Integer, and three keys whose JSON type is not fixed are Object.
 */
package com.lanretor.krcargo.DataModel.PRS.Store;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DocketList implements Serializable {

    /**
     * Integer, so a row lacking sr_no yields null; sorting or comparing rows by it needs a null
     * check.
     */
    @SerializedName("sr_no")
    @Expose
    private Integer srNo;
    @SerializedName("docket_no")
    @Expose
    private String docketNo;
    @SerializedName("consigner_id")
    @Expose
    private Integer consignerId;
    @SerializedName("consigner_name")
    @Expose
    private String consignerName;
    /**
     * Object: a numeric weight arrives as Double (for example 12 reads as 12.0) and a quoted one
     * as String, so casting needs an instanceof check.
     */
    @SerializedName("chargable_weight")
    @Expose
    private Object chargableWeight;
    /**
     * Package count is a String, unlike the Integer sr_no, so totals need parsing.
     */
    @SerializedName("no_of_packages")
    @Expose
    private String noOfPackages;
    @SerializedName("booking_date")
    @Expose
    private String bookingDate;
    @SerializedName("booking_location")
    @Expose
    private String bookingLocation;
    /**
     * drop_location and pickup_location are Object too, and a JSON object here becomes a Gson map
     * rather than a typed class.
     */
    @SerializedName("drop_location")
    @Expose
    private Object dropLocation;
    @SerializedName("pickup_location")
    @Expose
    private Object pickupLocation;


    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getBookingLocation() {
        return bookingLocation;
    }

    public void setBookingLocation(String bookingLocation) {
        this.bookingLocation = bookingLocation;
    }

    public Object getChargableWeight() {
        return chargableWeight;
    }

    public void setChargableWeight(Object chargableWeight) {
        this.chargableWeight = chargableWeight;
    }

    public Integer getConsignerId() {
        return consignerId;
    }

    public void setConsignerId(Integer consignerId) {
        this.consignerId = consignerId;
    }

    public String getConsignerName() {
        return consignerName;
    }

    public void setConsignerName(String consignerName) {
        this.consignerName = consignerName;
    }

    public String getDocketNo() {
        return docketNo;
    }

    public void setDocketNo(String docketNo) {
        this.docketNo = docketNo;
    }

    public Object getDropLocation() {
        return dropLocation;
    }

    public void setDropLocation(Object dropLocation) {
        this.dropLocation = dropLocation;
    }

    public String getNoOfPackages() {
        return noOfPackages;
    }

    public void setNoOfPackages(String noOfPackages) {
        this.noOfPackages = noOfPackages;
    }

    public Object getPickupLocation() {
        return pickupLocation;
    }

    public void setPickupLocation(Object pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    public Integer getSrNo() {
        return srNo;
    }

    public void setSrNo(Integer srNo) {
        this.srNo = srNo;
    }
}
