/*
 * Lookup lists for the booking form, carried under "data" in CreateBookingForm: payment options,
 * locations, departments, modes, shipment types and COD types, each a list of Item. It is
 * Serializable so it can travel with CreateBookingForm in a Bundle. Java serialization then writes
 * every list element, so Item must be Serializable as well.
 */
package com.lanretor.krcargo.DataModel.createbooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanretor.krcargo.DataModel.Item;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

    @SerializedName("payment_options")
    @Expose
    private List<Item> paymentOptions = null;
    @SerializedName("locations")
    @Expose
    private List<Item> locations = null;
    @SerializedName("departments")
    @Expose
    private List<Item> departments = null;
    @SerializedName("modes")
    @Expose
    private List<Item> modes = null;
    @SerializedName("shipment_types")
    @Expose
    private List<Item> shipmentTypes = null;
    /**
     * The JSON key is singular, but the value is still a list of Item options.
     */
    @SerializedName("cod_type")
    @Expose
    private List<Item> codType = null;

    /**
     * Each getter returns the stored list itself, not a copy, so a caller's changes show in this
     * object; a list is null when its key was missing.
     */
    public List<Item> getPaymentOptions() {
        return paymentOptions;
    }

    public void setPaymentOptions(List<Item> paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    public List<Item> getLocations() {
        return locations;
    }

    public void setLocations(List<Item> locations) {
        this.locations = locations;
    }

    public List<Item> getDepartments() {
        return departments;
    }

    public void setDepartments(List<Item> departments) {
        this.departments = departments;
    }

    public List<Item> getModes() {
        return modes;
    }

    public void setModes(List<Item> modes) {
        this.modes = modes;
    }

    public List<Item> getShipmentTypes() {
        return shipmentTypes;
    }

    public void setShipmentTypes(List<Item> shipmentTypes) {
        this.shipmentTypes = shipmentTypes;
    }

    public List<Item> getCodType() {
        return codType;
    }

    public void setCodType(List<Item> codType) {
        this.codType = codType;
    }

}
