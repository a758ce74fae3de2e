/*
 * Groups the sections of one booking response under hyphenated JSON keys for Gson, and exposes
 * each section through plain getters and setters with no checks. Any section missing from the JSON
 * stays null.
 */
package com.lanretor.krcargo.DataModel.previewdatamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("booking-details")
    @Expose
    private BookingDetails bookingDetails;
    @SerializedName("consigner-details")
    @Expose
    private ConsignerDetails consignerDetails;
    @SerializedName("consignee-details")
    @Expose
    private ConsigneeDetails consigneeDetails;
    @SerializedName("billing-customer")
    @Expose
    private BillingCustomer billingCustomer;
    /**
     * Elements are typed Object, so each JSON object in the array becomes a map and each number a
     * Double. An absent key yields null rather than an empty list, so check for null before
     * iterating.
     */
    @SerializedName("booking-cft-data")
    @Expose
    private List<Object> bookingCftData = null;
    @SerializedName("booking-branch-info")
    @Expose
    private BookingBranchInfo bookingBranchInfo;


    public BookingDetails getBookingDetails() {
        return bookingDetails;
    }

    public void setBookingDetails(BookingDetails bookingDetails) {
        this.bookingDetails = bookingDetails;
    }

    public ConsignerDetails getConsignerDetails() {
        return consignerDetails;
    }

    public void setConsignerDetails(ConsignerDetails consignerDetails) {
        this.consignerDetails = consignerDetails;
    }

    public ConsigneeDetails getConsigneeDetails() {
        return consigneeDetails;
    }

    public void setConsigneeDetails(ConsigneeDetails consigneeDetails) {
        this.consigneeDetails = consigneeDetails;
    }

    public BillingCustomer getBillingCustomer() {
        return billingCustomer;
    }

    public void setBillingCustomer(BillingCustomer billingCustomer) {
        this.billingCustomer = billingCustomer;
    }

    public List<Object> getBookingCftData() {
        return bookingCftData;
    }

    public void setBookingCftData(List<Object> bookingCftData) {
        this.bookingCftData = bookingCftData;
    }

    public BookingBranchInfo getBookingBranchInfo() {
        return bookingBranchInfo;
    }

    public void setBookingBranchInfo(BookingBranchInfo bookingBranchInfo) {
        this.bookingBranchInfo = bookingBranchInfo;
    }
}
