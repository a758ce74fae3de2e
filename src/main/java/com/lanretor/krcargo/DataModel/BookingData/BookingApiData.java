/*
 * Holds one booking record exchanged as JSON through Gson. Each field's @SerializedName gives its
 * wire key, so Gson reads and writes snake_case keys while Java code uses the getters and setters.
 * Every field is a boxed number, String, Object or list, so a key that is absent or null in the
 * JSON leaves the field null rather than zero, and callers must check before unboxing. No method
 * computes or validates anything: each accessor reads or writes one field, and two pairs of
 * accessors share a field. Implementing Serializable lets an instance be passed whole through Java
 * serialization.
 */
package com.lanretor.krcargo.DataModel.BookingData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes it, and bytes serialized before the change then fail to deserialize
 * with InvalidClassException. Every field must also hold a serializable value at write time, which
 * matters for the Object field and the list.
 */
public class BookingApiData implements Serializable
{

    @SerializedName("c_note_no")
    @Expose
    private String cNoteNo;
    @SerializedName("package")
    @Expose
    private String _package;
    /**
     * Bound to the key biliing_cust_name, which is a separate key from billing_cust_name on
     * billingCustName below. Gson fills each field only from its own key, so a payload carrying
     * one of them leaves the other field null.
     */
    @SerializedName("biliing_cust_name")
    @Expose
    private String biliingcustname;


    public String getcNoteNo() {
        return cNoteNo;
    }

    public void setcNoteNo(String cNoteNo) {
        this.cNoteNo = cNoteNo;
    }

    public String get_package() {
        return _package;
    }

    public void set_package(String _package) {
        this._package = _package;
    }

    public String getBiliingcustname() {
        return biliingcustname;
    }

    public void setBiliingcustname(String biliingcustname) {
        this.biliingcustname = biliingcustname;
    }

    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Consigner, consignee, origin, destination, department and mode are Integer. A fractional
     * JSON number for any of them makes Gson fail the whole parse, while a missing key just leaves
     * null.
     */
    @SerializedName("consigner")
    @Expose
    private Integer consigner;
    /**
     * Typed Object, so Gson picks the Java type from the JSON token: a string gives String, a
     * number gives Double (5 becomes 5.0), an object gives a map, an array gives a list, and null
     * gives null. Callers must check the runtime type before casting.
     */
    @SerializedName("billing_cust_name")
    @Expose
    private Object billingCustName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Second accessor pair over cNoteNo; it and getcNoteNo always return the same value.
     */
    public String getCNoteNo() {
        return cNoteNo;
    }

    public void setCNoteNo(String cNoteNo) {
        this.cNoteNo = cNoteNo;
    }

    public Integer getPaymentOption() {
        return paymentOption;
    }

    public void setPaymentOption(Integer paymentOption) {
        this.paymentOption = paymentOption;
    }

    @SerializedName("payment_option")
    @Expose
    private Integer paymentOption;
    @SerializedName("consignee")
    @Expose
    private Integer consignee;
    @SerializedName("origin")
    @Expose
    private Integer origin;
    @SerializedName("destination")
    @Expose
    private Integer destination;
    @SerializedName("department")
    @Expose
    private Integer department;
    @SerializedName("mode")
    @Expose
    private Integer mode;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here, so the format is
     * whatever the sender uses.
     */
    @SerializedName("booking_date")
    @Expose
    private String bookingDate;
    /**
     * A String, not a Boolean. Gson stores a JSON true as the text true, so callers compare text
     * rather than test a flag.
     */
    @SerializedName("is_billing_cust")
    @Expose
    private String isBillingCust;
    /**
     * Quantity, shipment value and the three weights are Strings. Gson accepts either a JSON
     * string or a JSON number here and keeps the number's text, so callers must parse before doing
     * arithmetic and handle empty or non-numeric text.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;


    @SerializedName("shipment_value")
    @Expose
    private String shipmentValue;
    @SerializedName("actual_weight")
    @Expose
    private String actualWeight;
    @SerializedName("cft_weight")
    @Expose
    private String cftWeight;
    @SerializedName("chargeable_weight")
    @Expose
    private String chargeableWeight;
    @SerializedName("shipment_type")
    @Expose
    private Integer shipmentType;
    @SerializedName("sales_order_no")
    @Expose
    private String salesOrderNo;
    @SerializedName("cust_invoice_no")
    @Expose
    private String custInvoiceNo;
    @SerializedName("cust_gst_no")
    @Expose
    private String custGstNo;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Integer, unlike the Double charge fields, so a fractional amount in the JSON makes parsing
     * fail rather than rounding.
     */
    @SerializedName("cod_amount")
    @Expose
    private Integer codAmount;
    @SerializedName("cod_amount_remarks")
    @Expose
    private String codAmountRemarks;
    /**
     * The charge fields from here through total are Double. A JSON integer such as 50 reads as
     * 50.0, and a missing key leaves null, so sums over them need null checks.
     */
    @SerializedName("per_kg_charges")
    @Expose
    private Double perKgCharges;
    @SerializedName("handling_charges")
    @Expose
    private Double handlingCharges;
    @SerializedName("cod_charges")
    @Expose
    private Double codCharges;
    @SerializedName("docket_charges")
    @Expose
    private Double docketCharges;
    @SerializedName("higher_floor_unloading_charges")
    @Expose
    private Double higherFloorUnloadingCharges;
    @SerializedName("mathadi_and_other_charges")
    @Expose
    private Double mathadiAndOtherCharges;
    @SerializedName("ftl_charges")
    @Expose
    private Double ftlCharges;
    @SerializedName("oda_charges")
    @Expose
    private Double odaCharges;
    @SerializedName("second_attempt_charges")
    @Expose
    private Double secondAttemptCharges;
    @SerializedName("empty_vehicle_charges")
    @Expose
    private Double emptyVehicleCharges;
    @SerializedName("surface_charges")
    @Expose
    private Double surfaceCharges;
    /**
     * Integer while the neighbouring charges are Double, so a fractional value fails the parse, as
     * with codAmount.
     */
    @SerializedName("freight_charge")
    @Expose
    private Integer freightCharge;
    @SerializedName("risk_charge")
    @Expose
    private Double riskCharge;
    @SerializedName("door_pickup_delivery_charge")
    @Expose
    private Double doorPickupDeliveryCharge;
    @SerializedName("insurance_charge")
    @Expose
    private Double insuranceCharge;
    /**
     * The three tax amounts are held separately; nothing in this class checks which combination is
     * set or adds them.
     */
    @SerializedName("sgst")
    @Expose
    private Double sgst;
    @SerializedName("cgst")
    @Expose
    private Double cgst;
    @SerializedName("igst")
    @Expose
    private Double igst;
    /**
     * Carried as sent. The class does not derive it from the charge or tax fields, so changing a
     * charge through a setter leaves total unchanged.
     */
    @SerializedName("total")
    @Expose
    private Double total;
    /**
     * The explicit null matches the default. When cft_data is missing or null the list stays null,
     * so callers must check before iterating; when present, Gson builds an ArrayList of CftDatum
     * from the JSON array.
     */
    @SerializedName("cft_data")
    @Expose
    private ArrayList<CftDatum> cftData = null;

    public Integer getConsigner() {
        return consigner;
    }

    public void setConsigner(Integer consigner) {
        this.consigner = consigner;
    }

    /**
     * Returns whatever runtime type Gson chose for billing_cust_name; see the field for the
     * possible types.
     */
    public Object getBillingCustName() {
        return billingCustName;
    }

    public void setBillingCustName(Object billingCustName) {
        this.billingCustName = billingCustName;
    }

    public Integer getConsignee() {
        return consignee;
    }

    public void setConsignee(Integer consignee) {
        this.consignee = consignee;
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

    public Integer getDepartment() {
        return department;
    }

    public void setDepartment(Integer department) {
        this.department = department;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getIsBillingCust() {
        return isBillingCust;
    }

    public void setIsBillingCust(String isBillingCust) {
        this.isBillingCust = isBillingCust;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Same field as get_package, exposed under a second name.
     */
    public String getPackage() {
        return _package;
    }

    public void setPackage(String _package) {
        this._package = _package;
    }

    public String getShipmentValue() {
        return shipmentValue;
    }

    public void setShipmentValue(String shipmentValue) {
        this.shipmentValue = shipmentValue;
    }

    public String getActualWeight() {
        return actualWeight;
    }

    public void setActualWeight(String actualWeight) {
        this.actualWeight = actualWeight;
    }

    public String getCftWeight() {
        return cftWeight;
    }

    public void setCftWeight(String cftWeight) {
        this.cftWeight = cftWeight;
    }

    public String getChargeableWeight() {
        return chargeableWeight;
    }

    public void setChargeableWeight(String chargeableWeight) {
        this.chargeableWeight = chargeableWeight;
    }

    public Integer getShipmentType() {
        return shipmentType;
    }

    public void setShipmentType(Integer shipmentType) {
        this.shipmentType = shipmentType;
    }

    public String getSalesOrderNo() {
        return salesOrderNo;
    }

    public void setSalesOrderNo(String salesOrderNo) {
        this.salesOrderNo = salesOrderNo;
    }

    public String getCustInvoiceNo() {
        return custInvoiceNo;
    }

    public void setCustInvoiceNo(String custInvoiceNo) {
        this.custInvoiceNo = custInvoiceNo;
    }

    public String getCustGstNo() {
        return custGstNo;
    }

    public void setCustGstNo(String custGstNo) {
        this.custGstNo = custGstNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getCodAmount() {
        return codAmount;
    }

    public void setCodAmount(Integer codAmount) {
        this.codAmount = codAmount;
    }

    public String getCodAmountRemarks() {
        return codAmountRemarks;
    }

    public void setCodAmountRemarks(String codAmountRemarks) {
        this.codAmountRemarks = codAmountRemarks;
    }

    public Double getPerKgCharges() {
        return perKgCharges;
    }

    public void setPerKgCharges(Double perKgCharges) {
        this.perKgCharges = perKgCharges;
    }

    public Double getHandlingCharges() {
        return handlingCharges;
    }

    public void setHandlingCharges(Double handlingCharges) {
        this.handlingCharges = handlingCharges;
    }

    public Double getCodCharges() {
        return codCharges;
    }

    public void setCodCharges(Double codCharges) {
        this.codCharges = codCharges;
    }

    public Double getDocketCharges() {
        return docketCharges;
    }

    public void setDocketCharges(Double docketCharges) {
        this.docketCharges = docketCharges;
    }

    public Double getHigherFloorUnloadingCharges() {
        return higherFloorUnloadingCharges;
    }

    public void setHigherFloorUnloadingCharges(Double higherFloorUnloadingCharges) {
        this.higherFloorUnloadingCharges = higherFloorUnloadingCharges;
    }

    public Double getMathadiAndOtherCharges() {
        return mathadiAndOtherCharges;
    }

    public void setMathadiAndOtherCharges(Double mathadiAndOtherCharges) {
        this.mathadiAndOtherCharges = mathadiAndOtherCharges;
    }

    public Double getFtlCharges() {
        return ftlCharges;
    }

    public void setFtlCharges(Double ftlCharges) {
        this.ftlCharges = ftlCharges;
    }

    public Double getOdaCharges() {
        return odaCharges;
    }

    public void setOdaCharges(Double odaCharges) {
        this.odaCharges = odaCharges;
    }

    public Double getSecondAttemptCharges() {
        return secondAttemptCharges;
    }

    public void setSecondAttemptCharges(Double secondAttemptCharges) {
        this.secondAttemptCharges = secondAttemptCharges;
    }

    public Double getEmptyVehicleCharges() {
        return emptyVehicleCharges;
    }

    public void setEmptyVehicleCharges(Double emptyVehicleCharges) {
        this.emptyVehicleCharges = emptyVehicleCharges;
    }

    public Double getSurfaceCharges() {
        return surfaceCharges;
    }

    public void setSurfaceCharges(Double surfaceCharges) {
        this.surfaceCharges = surfaceCharges;
    }

    public Integer getFreightCharge() {
        return freightCharge;
    }

    public void setFreightCharge(Integer freightCharge) {
        this.freightCharge = freightCharge;
    }

    public Double getRiskCharge() {
        return riskCharge;
    }

    public void setRiskCharge(Double riskCharge) {
        this.riskCharge = riskCharge;
    }

    public Double getDoorPickupDeliveryCharge() {
        return doorPickupDeliveryCharge;
    }

    public void setDoorPickupDeliveryCharge(Double doorPickupDeliveryCharge) {
        this.doorPickupDeliveryCharge = doorPickupDeliveryCharge;
    }

    public Double getInsuranceCharge() {
        return insuranceCharge;
    }

    public void setInsuranceCharge(Double insuranceCharge) {
        this.insuranceCharge = insuranceCharge;
    }

    public Double getSgst() {
        return sgst;
    }

    public void setSgst(Double sgst) {
        this.sgst = sgst;
    }

    public Double getCgst() {
        return cgst;
    }

    public void setCgst(Double cgst) {
        this.cgst = cgst;
    }

    public Double getIgst() {
        return igst;
    }

    public void setIgst(Double igst) {
        this.igst = igst;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this
     * booking's data.
     */
    public ArrayList<CftDatum> getCftData() {
        return cftData;
    }

    /**
     * Stores the given list reference, so later changes to that list show up here. Passing null
     * returns the field to the missing-data state.
     */
    public void setCftData(ArrayList<CftDatum> cftData) {
        this.cftData = cftData;
    }

}
