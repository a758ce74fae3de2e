/*
 * Gson fills each field from the snake_case key named in its SerializedName, and writes the same
 * keys back when it serializes the row, as inside LHCRequest's docket_list. Every field is a boxed
 * or reference type, so a key the server omits or sends as null stays null. Java serialization
 * walks all thirteen fields, so each value held at runtime must itself be serializable.
 */
package com.lanretor.krcargo.DataModel.DRS.Store;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One docket row of a DRS, manifest or LHC. Serializable so it can travel inside DRSStore and
 * EditDRSData. Unlike PRS.Store.DocketList, the ids are strings here.
 */
public class DocketList implements Serializable {

    /**
     * A missing sr_no stays null, and unboxing it then throws a NullPointerException.
     */
    @SerializedName("sr_no")
    @Expose
    private Integer srNo;
    @SerializedName("docket_no")
    @Expose
    private String docketNo;
    /**
     * Object, as the preview's eway_bill_no it is copied from.
     */
    @SerializedName("eway_bill_no")
    @Expose
    private Object ewayBillNo;
    /**
     * Kept as the server's text; no date format is parsed or enforced here.
     */
    @SerializedName("booking_date")
    @Expose
    private String bookingDate;
    @SerializedName("booking_type")
    @Expose
    private String bookingType;
    @SerializedName("consignee_id")
    @Expose
    private String consigneeId;
    @SerializedName("consignee_name")
    @Expose
    private String consigneeName;
    @SerializedName("consigner_id")
    @Expose
    private String consignerId;
    @SerializedName("consigner_name")
    @Expose
    private String consignerName;
    @SerializedName("booking_location")
    @Expose
    private String bookingLocation;
    @SerializedName("pickup_location")
    @Expose
    private String pickupLocation;
    @SerializedName("drop_location")
    @Expose
    private String dropLocation;
    /**
     * The package count is text too, so callers that need a number must parse it and handle a
     * blank or non-numeric value.
     */
    @SerializedName("no_of_packages")
    @Expose
    private String noOfPackages;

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
     * Returns whatever Gson built for the raw JSON value: a String, a Double for a number, a list,
     * a map, or null. Callers must check the type before casting.
     */
    public Object getEwayBillNo() {
        return ewayBillNo;
    }

    /**
     * Accepts any object, but Java serialization of the row fails if the value stored here is not
     * Serializable.
     */
    public void setEwayBillNo(Object ewayBillNo) {
        this.ewayBillNo = ewayBillNo;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getBookingType() {
        return bookingType;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public String getConsigneeId() {
        return consigneeId;
    }

    public void setConsigneeId(String consigneeId) {
        this.consigneeId = consigneeId;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsignerId() {
        return consignerId;
    }

    public void setConsignerId(String consignerId) {
        this.consignerId = consignerId;
    }

    public String getConsignerName() {
        return consignerName;
    }

    public void setConsignerName(String consignerName) {
        this.consignerName = consignerName;
    }

    public String getBookingLocation() {
        return bookingLocation;
    }

    public void setBookingLocation(String bookingLocation) {
        this.bookingLocation = bookingLocation;
    }

    public String getPickupLocation() {
        return pickupLocation;
    }

    public void setPickupLocation(String pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    public String getDropLocation() {
        return dropLocation;
    }

    public void setDropLocation(String dropLocation) {
        this.dropLocation = dropLocation;
    }

    public String getNoOfPackages() {
        return noOfPackages;
    }

    public void setNoOfPackages(String noOfPackages) {
        this.noOfPackages = noOfPackages;
    }

}
