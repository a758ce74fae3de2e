/*
 * Carries one consignment record for editing, which Gson reads from and writes to JSON. Every
 * field is bound to a snake_case key by @SerializedName and marked @Expose with both directions
 * left on, so the same fields take part whether or not the Gson instance filters on that
 * annotation. Text and weight fields are typed String, while most charges, tax amounts and
 * customer references are typed Object, so their runtime type follows the JSON value. Getters and
 * setters only read or replace the field, with no parsing, validation or copying, and the class
 * implements Serializable so a whole record can pass through Java serialization.
 */
package com.lanretor.krcargo.DataModel.edit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EditDatamodel implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The field name is a lowercase c followed by uppercase letters, so the accessors are
     * getCNoteNo and setCNoteNo; Gson matches on the key c_note_no, not on the accessor names.
     */
    @SerializedName("c_note_no")
    @Expose
    private String cNoteNo;
    @SerializedName("generated_at_branch")
    @Expose
    private String generatedAtBranch;
    @SerializedName("consigner")
    @Expose
    private String consigner;
    @SerializedName("origin")
    @Expose
    private String origin;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("status_remarks")
    @Expose
    private String statusRemarks;
    @SerializedName("department")
    @Expose
    private String department;
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("destination")
    @Expose
    private String destination;
    @SerializedName("consignee")
    @Expose
    private String consignee;
    @SerializedName("billing_cust_name")
    @Expose
    private String billingCustName;
    @SerializedName("booking_date")
    @Expose
    private String bookingDate;
    /**
     * Stays a String even if the server sends a number, because Gson's string adapter accepts a
     * JSON number token and returns its text: quantity 3 arrives as "3" and 12.5 as "12.5". Any
     * arithmetic needs an explicit parse by the caller.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * The leading underscore is needed because package is a reserved word in Java; the JSON key
     * stays package through the annotation, and the accessors are getPackage and setPackage.
     */
    @SerializedName("package")
    @Expose
    private String _package;
    @SerializedName("shipment_value")
    @Expose
    private String shipmentValue;
    @SerializedName("actual_weight")
    @Expose
    private String actualWeight;
    /**
     * Like actual_weight and chargeable_weight, this is a String, so comparing or summing the
     * three weights needs parsing, and an empty string or null from the server reaches callers
     * unchanged.
     */
    @SerializedName("cft_weight")
    @Expose
    private String cftWeight;
    @SerializedName("chargeable_weight")
    @Expose
    private String chargeableWeight;
    @SerializedName("shipment_type")
    @Expose
    private String shipmentType;
    /**
     * Object-typed fields take whatever Gson's object adapter builds: a String for JSON text, a
     * Double for any number, a Boolean, a map for a JSON object, a list for an array, or null. A
     * sales order number sent as 4501 therefore reads back as the Double 4501.0, not as "4501".
     */
    @SerializedName("sales_order_no")
    @Expose
    private Object salesOrderNo;
    @SerializedName("cust_invoice_no")
    @Expose
    private Object custInvoiceNo;
    @SerializedName("cust_gst_no")
    @Expose
    private Object custGstNo;
    /**
     * The explicit null initializer is the same as the default, so when the key is missing or null
     * the list stays null rather than empty, and callers must check before iterating. The elements
     * are plain Objects, so a nested JSON object becomes a map and a number becomes a Double.
     */
    @SerializedName("cft_data")
    @Expose
    private List<Object> cftData = null;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Unlike cod_charges and cod_amount_remarks, which are Object, the amount itself is a String,
     * so a numeric 500 arrives as "500".
     */
    @SerializedName("cod_amount")
    @Expose
    private String codAmount;
    @SerializedName("cod_amount_remarks")
    @Expose
    private Object codAmountRemarks;
    @SerializedName("payment_option")
    @Expose
    private String paymentOption;
    /**
     * Each charge from here through insurance_charge is an Object, so the same amount can be a
     * Double when sent as a number and a String when sent quoted. Code reading it should check the
     * runtime type before casting; a direct cast to String on 120.0 throws ClassCastException.
     */
    @SerializedName("per_kg_charges")
    @Expose
    private Object perKgCharges;
    @SerializedName("handling_charges")
    @Expose
    private Object handlingCharges;
    @SerializedName("cod_charges")
    @Expose
    private Object codCharges;
    @SerializedName("docket_charges")
    @Expose
    private Object docketCharges;
    @SerializedName("higher_floor_unloading_charges")
    @Expose
    private Object higherFloorUnloadingCharges;
    @SerializedName("mathadi_and_other_charges")
    @Expose
    private Object mathadiAndOtherCharges;
    @SerializedName("ftl_charges")
    @Expose
    private Object ftlCharges;
    @SerializedName("oda_charges")
    @Expose
    private Object odaCharges;
    @SerializedName("second_attempt_charges")
    @Expose
    private Object secondAttemptCharges;
    @SerializedName("empty_vehicle_charges")
    @Expose
    private Object emptyVehicleCharges;
    @SerializedName("surface_charges")
    @Expose
    private Object surfaceCharges;
    @SerializedName("freight_charge")
    @Expose
    private Object freightCharge;
    @SerializedName("risk_charge")
    @Expose
    private Object riskCharge;
    @SerializedName("door_pickup_delivery_charge")
    @Expose
    private Object doorPickupDeliveryCharge;
    @SerializedName("insurance_charge")
    @Expose
    private Object insuranceCharge;
    /**
     * Typed Object, so a JSON true, 1 or "1" gives a Boolean, the Double 1.0 or the String "1"
     * respectively; no conversion to a boolean happens in this class.
     */
    @SerializedName("is_billing_cust")
    @Expose
    private Object isBillingCust;
    /**
     * sgst, cgst, igst and total are stored independently of the charge fields. Nothing in this
     * class adds the charges or taxes into total, so any agreement between them depends on whoever
     * filled the record.
     */
    @SerializedName("sgst")
    @Expose
    private Object sgst;
    @SerializedName("cgst")
    @Expose
    private Object cgst;
    @SerializedName("igst")
    @Expose
    private Object igst;
    @SerializedName("total")
    @Expose
    private Object total;
    /**
     * Integer rather than int, so a missing or null user_id leaves it null, and unboxing it into
     * an int throws NullPointerException. A non-numeric string under this key makes Gson fail the
     * whole parse.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getCNoteNo() {
        return cNoteNo;
    }

    public void setCNoteNo(String cNoteNo) {
        this.cNoteNo = cNoteNo;
    }

    public String getGeneratedAtBranch() {
        return generatedAtBranch;
    }

    public void setGeneratedAtBranch(String generatedAtBranch) {
        this.generatedAtBranch = generatedAtBranch;
    }

    public String getConsigner() {
        return consigner;
    }

    public void setConsigner(String consigner) {
        this.consigner = consigner;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusRemarks() {
        return statusRemarks;
    }

    public void setStatusRemarks(String statusRemarks) {
        this.statusRemarks = statusRemarks;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getBillingCustName() {
        return billingCustName;
    }

    public void setBillingCustName(String billingCustName) {
        this.billingCustName = billingCustName;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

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

    public String getShipmentType() {
        return shipmentType;
    }

    public void setShipmentType(String shipmentType) {
        this.shipmentType = shipmentType;
    }

    public Object getSalesOrderNo() {
        return salesOrderNo;
    }

    public void setSalesOrderNo(Object salesOrderNo) {
        this.salesOrderNo = salesOrderNo;
    }

    public Object getCustInvoiceNo() {
        return custInvoiceNo;
    }

    public void setCustInvoiceNo(Object custInvoiceNo) {
        this.custInvoiceNo = custInvoiceNo;
    }

    public Object getCustGstNo() {
        return custGstNo;
    }

    public void setCustGstNo(Object custGstNo) {
        this.custGstNo = custGstNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCodAmount() {
        return codAmount;
    }

    public void setCodAmount(String codAmount) {
        this.codAmount = codAmount;
    }

    public Object getCodAmountRemarks() {
        return codAmountRemarks;
    }

    public void setCodAmountRemarks(Object codAmountRemarks) {
        this.codAmountRemarks = codAmountRemarks;
    }

    public String getPaymentOption() {
        return paymentOption;
    }

    public void setPaymentOption(String paymentOption) {
        this.paymentOption = paymentOption;
    }

    public Object getPerKgCharges() {
        return perKgCharges;
    }

    public void setPerKgCharges(Object perKgCharges) {
        this.perKgCharges = perKgCharges;
    }

    public Object getHandlingCharges() {
        return handlingCharges;
    }

    public void setHandlingCharges(Object handlingCharges) {
        this.handlingCharges = handlingCharges;
    }

    public Object getCodCharges() {
        return codCharges;
    }

    public void setCodCharges(Object codCharges) {
        this.codCharges = codCharges;
    }

    public Object getDocketCharges() {
        return docketCharges;
    }

    public void setDocketCharges(Object docketCharges) {
        this.docketCharges = docketCharges;
    }

    public Object getHigherFloorUnloadingCharges() {
        return higherFloorUnloadingCharges;
    }

    public void setHigherFloorUnloadingCharges(Object higherFloorUnloadingCharges) {
        this.higherFloorUnloadingCharges = higherFloorUnloadingCharges;
    }

    public Object getMathadiAndOtherCharges() {
        return mathadiAndOtherCharges;
    }

    public void setMathadiAndOtherCharges(Object mathadiAndOtherCharges) {
        this.mathadiAndOtherCharges = mathadiAndOtherCharges;
    }

    public Object getFtlCharges() {
        return ftlCharges;
    }

    public void setFtlCharges(Object ftlCharges) {
        this.ftlCharges = ftlCharges;
    }

    public Object getOdaCharges() {
        return odaCharges;
    }

    public void setOdaCharges(Object odaCharges) {
        this.odaCharges = odaCharges;
    }

    public Object getSecondAttemptCharges() {
        return secondAttemptCharges;
    }

    public void setSecondAttemptCharges(Object secondAttemptCharges) {
        this.secondAttemptCharges = secondAttemptCharges;
    }

    public Object getEmptyVehicleCharges() {
        return emptyVehicleCharges;
    }

    public void setEmptyVehicleCharges(Object emptyVehicleCharges) {
        this.emptyVehicleCharges = emptyVehicleCharges;
    }

    public Object getSurfaceCharges() {
        return surfaceCharges;
    }

    public void setSurfaceCharges(Object surfaceCharges) {
        this.surfaceCharges = surfaceCharges;
    }

    public Object getFreightCharge() {
        return freightCharge;
    }

    public void setFreightCharge(Object freightCharge) {
        this.freightCharge = freightCharge;
    }

    public Object getRiskCharge() {
        return riskCharge;
    }

    public void setRiskCharge(Object riskCharge) {
        this.riskCharge = riskCharge;
    }

    public Object getDoorPickupDeliveryCharge() {
        return doorPickupDeliveryCharge;
    }

    public void setDoorPickupDeliveryCharge(Object doorPickupDeliveryCharge) {
        this.doorPickupDeliveryCharge = doorPickupDeliveryCharge;
    }

    public Object getInsuranceCharge() {
        return insuranceCharge;
    }

    public void setInsuranceCharge(Object insuranceCharge) {
        this.insuranceCharge = insuranceCharge;
    }

    public Object getIsBillingCust() {
        return isBillingCust;
    }

    public void setIsBillingCust(Object isBillingCust) {
        this.isBillingCust = isBillingCust;
    }

    public Object getSgst() {
        return sgst;
    }

    public void setSgst(Object sgst) {
        this.sgst = sgst;
    }

    public Object getCgst() {
        return cgst;
    }

    public void setCgst(Object cgst) {
        this.cgst = cgst;
    }

    public Object getIgst() {
        return igst;
    }

    public void setIgst(Object igst) {
        this.igst = igst;
    }

    /**
     * Returns the raw Object as parsed; for a numeric JSON total this is a Double, so formatting
     * it directly shows a trailing .0, as in 250.0.
     */
    public Object getTotal() {
        return total;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this record's cftData.
     */
    public List<Object> getCftData() {
        return cftData;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list show up in this record and in what Gson writes out.
     */
    public void setCftData(List<Object> cftData) {
        this.cftData = cftData;
    }

}
