/*
 * Maps one booking's JSON record onto fields: identifiers, parties and route, weights, a set of
 * individual charges, tax parts, a total and a list of CftDatum entries. Gson fills fields by
 * their @SerializedName keys, and each getter and setter only reads or writes its own field. No
 * charge is summed and no weight is checked against another here. Many amounts are held as String
 * and several as Object, so callers must parse or type-check values before doing arithmetic.
 * Because the class is Serializable, the CftDatum entries in cftData must be serializable too,
 * which they are.
 */
package com.lanretor.krcargo.DataModel.EditbookingDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable
{

    /**
     * Boxed, like userId, so an absent key gives null and auto-unboxing to int would throw.
     * Compare with equals rather than ==, since Integer values outside the small cached range are
     * distinct objects.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * The accessors spell this as CNoteNo because the field starts with a lowercase c followed by
     * a capital. Gson ignores the accessor names and matches the key c_note_no through the field
     * annotation.
     */
    @SerializedName("c_note_no")
    @Expose
    private String cNoteNo;
    /**
     * Held as text here, while DRSStore holds the same key as an Integer, so moving a value
     * between the two models needs a conversion.
     */
    @SerializedName("generated_at_branch")
    @Expose
    private String generatedAtBranch;
    @SerializedName("consigner")
    @Expose
    private String consigner;
    @SerializedName("origin")
    @Expose
    private String origin;
    /**
     * Free text as received. No set of allowed values is enforced, so comparisons must match the
     * exact spelling in the payload.
     */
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
    /**
     * Kept as the raw string, so any date handling must parse it using whatever format the payload
     * uses.
     */
    @SerializedName("booking_date")
    @Expose
    private String bookingDate;
    /**
     * Held as text, so numeric use needs Integer.parseInt or similar, which fails on null or on
     * non-digit input.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * package is a reserved word in Java, so the field carries a leading underscore and the
     * annotation maps it back to the JSON key "package". The accessors drop the underscore.
     */
    @SerializedName("package")
    @Expose
    private String _package;
    /**
     * An Object-typed field takes whatever JSON type arrives. Default Gson gives a Double for a
     * number (for example 1500 becomes 1500.0), a String for a string, a map for an object and
     * null for null, so callers must check instanceof before casting.
     */
    @SerializedName("shipment_value")
    @Expose
    private Object shipmentValue;
    /**
     * The actual, cft and chargeable weights are three separate strings. This class does not
     * derive chargeableWeight from the other two, and setting one leaves the others unchanged.
     */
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
    private String shipmentType;
    @SerializedName("sales_order_no")
    @Expose
    private Object salesOrderNo;
    @SerializedName("cust_invoice_no")
    @Expose
    private Object custInvoiceNo;
    @SerializedName("cust_gst_no")
    @Expose
    private Object custGstNo;
    @SerializedName("description")
    @Expose
    private Object description;
    /**
     * codAmount is text while its remarks field is Object, so the two need different handling when
     * read.
     */
    @SerializedName("cod_amount")
    @Expose
    private String codAmount;
    @SerializedName("cod_amount_remarks")
    @Expose
    private Object codAmountRemarks;
    /**
     * The raw text of the payment choice. Nothing here ties it to codAmount or codCharges.
     */
    @SerializedName("payment_option")
    @Expose
    private String paymentOption;
    /**
     * From here down, the charge fields mix String and Object types key by key. A String field
     * such as this one gives text or null, while an Object field may hold a Double, so code that
     * sums charges must handle both forms.
     */
    @SerializedName("per_kg_charges")
    @Expose
    private String perKgCharges;
    @SerializedName("handling_charges")
    @Expose
    private String handlingCharges;
    @SerializedName("cod_charges")
    @Expose
    private String codCharges;
    @SerializedName("docket_charges")
    @Expose
    private String docketCharges;
    @SerializedName("higher_floor_unloading_charges")
    @Expose
    private String higherFloorUnloadingCharges;
    /**
     * Typed Object, like the five charge fields that follow it (ftl, oda, second attempt, empty
     * vehicle and surface), so each may come back as Double, String or null.
     */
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
    /**
     * freightCharge is the only String among the charges from surfaceCharges to insuranceCharge;
     * the fields on either side of it are Object.
     */
    @SerializedName("freight_charge")
    @Expose
    private String freightCharge;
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
     * Typed Object, so a JSON true arrives as Boolean, 1 as Double 1.0 and "1" as String. A plain
     * cast to Boolean throws ClassCastException in the last two cases.
     */
    @SerializedName("is_billing_cust")
    @Expose
    private Object isBillingCust;
    /**
     * sgst and cgst are String but igst is Object, so reading the three tax parts needs two kinds
     * of handling.
     */
    @SerializedName("sgst")
    @Expose
    private String sgst;
    @SerializedName("cgst")
    @Expose
    private String cgst;
    @SerializedName("igst")
    @Expose
    private Object igst;
    /**
     * Stored as given. Nothing here checks it against the sum of charges and taxes, and changing a
     * charge through its setter leaves this value as it was.
     */
    @SerializedName("total")
    @Expose
    private String total;
    /**
     * Starts null, so a record without cft_data gives a null list rather than an empty one. The
     * getter returns the stored list itself, so edits made through it change this object.
     */
    @SerializedName("cft_data")
    @Expose
    private List<CftDatum> cftData = null;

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

    public Object getShipmentValue() {
        return shipmentValue;
    }

    public void setShipmentValue(Object shipmentValue) {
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

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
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

    public String getPerKgCharges() {
        return perKgCharges;
    }

    public void setPerKgCharges(String perKgCharges) {
        this.perKgCharges = perKgCharges;
    }

    public String getHandlingCharges() {
        return handlingCharges;
    }

    public void setHandlingCharges(String handlingCharges) {
        this.handlingCharges = handlingCharges;
    }

    public String getCodCharges() {
        return codCharges;
    }

    public void setCodCharges(String codCharges) {
        this.codCharges = codCharges;
    }

    public String getDocketCharges() {
        return docketCharges;
    }

    public void setDocketCharges(String docketCharges) {
        this.docketCharges = docketCharges;
    }

    public String getHigherFloorUnloadingCharges() {
        return higherFloorUnloadingCharges;
    }

    public void setHigherFloorUnloadingCharges(String higherFloorUnloadingCharges) {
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

    public String getFreightCharge() {
        return freightCharge;
    }

    public void setFreightCharge(String freightCharge) {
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

    public String getSgst() {
        return sgst;
    }

    public void setSgst(String sgst) {
        this.sgst = sgst;
    }

    public String getCgst() {
        return cgst;
    }

    public void setCgst(String cgst) {
        this.cgst = cgst;
    }

    public Object getIgst() {
        return igst;
    }

    public void setIgst(Object igst) {
        this.igst = igst;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<CftDatum> getCftData() {
        return cftData;
    }

    public void setCftData(List<CftDatum> cftData) {
        this.cftData = cftData;
    }

}
