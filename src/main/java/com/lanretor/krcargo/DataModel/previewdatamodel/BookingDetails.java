/*
 * Holds one booking record as Gson reads it from JSON. Each field is bound by @SerializedName to a
 * snake_case key, and the getters and setters only read and write that field, with no checks,
 * conversion or calculation. Amounts, weights, quantity and dates arrive and stay as text or as
 * untyped Object values, so any arithmetic, comparison or formatting has to happen in the caller.
 * A key that is missing from the JSON, or sent as null, leaves its field null. An instance of this
 * class is what Data exposes as its booking-details section.
 */
package com.lanretor.krcargo.DataModel.previewdatamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A plain mutable bean with an implicit no-argument constructor. Gson writes the fields directly
 * by reflection and does not call the setters while parsing, so logic added to a setter would not
 * run for parsed data.
 */
public class BookingDetails {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * This is a boxed Integer, like id, so an absent or null key stays null instead of becoming 0.
     * Unboxing it to int without a null check throws NullPointerException.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * Gson matches the key c_note_no, not the field name. Renaming the field is harmless, but
     * changing the annotation string stops the value from being read.
     */
    @SerializedName("c_note_no")
    @Expose
    private String cNoteNo;
    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives: a string becomes a String, a
     * number a Double, a nested object a map, and null stays null. Check the runtime type before
     * casting.
     */
    @SerializedName("eway_bill_no")
    @Expose
    private Object ewayBillNo;
    @SerializedName("generated_at_branch")
    @Expose
    private String generatedAtBranch;
    @SerializedName("booking_person_number")
    @Expose
    private String bookingPersonNumber;
    @SerializedName("booking_person_name")
    @Expose
    private String bookingPersonName;
    @SerializedName("consigner")
    @Expose
    private String consigner;
    @SerializedName("origin")
    @Expose
    private String origin;
    /**
     * status and mode (below) are free text, with no enum and no allowed-value check here. Code
     * that branches on them must match the exact strings the JSON carries.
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
     * Kept as an unparsed string. Sorting on it as text matches date order only if every value
     * uses the same fixed-width, year-first layout.
     */
    @SerializedName("booking_date")
    @Expose
    private String bookingDate;
    /**
     * Kept as text. Gson's String adapter accepts a JSON number such as 3 and stores it as "3", so
     * parse the value before doing any count arithmetic.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * The JSON key package is a Java keyword and cannot name a field. The field therefore carries
     * a leading underscore, and the annotation restores the key; the accessors drop the
     * underscore.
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
     * The runtime type follows the JSON. With "cft_weight": 12.5 this holds Double 12.5, but with
     * "cft_weight": "12.5" it holds String "12.5". A cast written for one form throws
     * ClassCastException on the other.
     */
    @SerializedName("cft_weight")
    @Expose
    private Object cftWeight;
    /**
     * This has the same untyped handling as cftWeight. Nothing in this class relates the two
     * values or derives one from the other.
     */
    @SerializedName("unround_cft_weight")
    @Expose
    private Object unroundCftWeight;
    /**
     * Stored exactly as received. The class does not compute it from actualWeight or from the cft
     * values.
     */
    @SerializedName("chargeable_weight")
    @Expose
    private String chargeableWeight;

    @SerializedName("shipment_type")
    @Expose
    private String shipmentType;

    /**
     * This is filled from its own key, independently of shipmentType, and nothing here keeps the
     * two consistent with each other.
     */
    @SerializedName("shipment_type_name")
    @Expose
    private String shipmentTypeName;

    @SerializedName("sales_order_no")
    @Expose
    private String salesOrderNo;
    @SerializedName("cust_invoice_no")
    @Expose
    private String custInvoiceNo;
    @SerializedName("cust_gst_no")
    @Expose
    private Object custGstNo;
    /**
     * Typed Object even though it is named like text. A JSON string lands here as a String, but a
     * number or object would not, so test with instanceof before casting.
     */
    @SerializedName("description")
    @Expose
    private Object description;
    @SerializedName("cod_amount")
    @Expose
    private String codAmount;
    @SerializedName("cod_amount_remarks")
    @Expose
    private Object codAmountRemarks;
    /**
     * Free text with no allowed values enforced here, so comparisons must use the server's exact
     * spelling.
     */
    @SerializedName("payment_option")
    @Expose
    private String paymentOption;
    /**
     * From here through insuranceCharge, perKgCharges and freightCharge are String and every other
     * charge is Object. Summing the charges therefore needs per-field type handling, as described
     * at cftWeight.
     */
    @SerializedName("per_kg_charges")
    @Expose
    private String perKgCharges;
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
     * A flag kept as text rather than boolean. Gson's String adapter also accepts a JSON true or
     * false and stores "true" or "false", so comparisons must match the exact text received.
     */
    @SerializedName("is_billing_cust")
    @Expose
    private String isBillingCust;
    /**
     * sgst and cgst are Object while igst is String, so the three tax values cannot be read with a
     * single cast.
     */
    @SerializedName("sgst")
    @Expose
    private Object sgst;
    @SerializedName("cgst")
    @Expose
    private Object cgst;
    @SerializedName("igst")
    @Expose
    private String igst;
    /**
     * Kept as sent. It is never recomputed from or checked against the charge and tax fields.
     */
    @SerializedName("total")
    @Expose
    private String total;
    /**
     * createdAt and updatedAt stay as raw strings, and no date parsing happens in this class.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Returns null when the JSON had no id. Unboxing the result to int without a check throws
     * NullPointerException.
     */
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

    /**
     * Returns the stored reference itself. If Gson placed a map here, changes made through the
     * returned value alter this object.
     */
    public Object getEwayBillNo() {
        return ewayBillNo;
    }

    public void setEwayBillNo(Object ewayBillNo) {
        this.ewayBillNo = ewayBillNo;
    }

    public String getGeneratedAtBranch() {
        return generatedAtBranch;
    }

    public void setGeneratedAtBranch(String generatedAtBranch) {
        this.generatedAtBranch = generatedAtBranch;
    }

    public String getBookingPersonNumber() {
        return bookingPersonNumber;
    }

    public void setBookingPersonNumber(String bookingPersonNumber) {
        this.bookingPersonNumber = bookingPersonNumber;
    }

    public String getBookingPersonName() {
        return bookingPersonName;
    }

    public void setBookingPersonName(String bookingPersonName) {
        this.bookingPersonName = bookingPersonName;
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

    /**
     * The accessor pair is named package without the underscore, even though the field is
     * _package.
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

    public Object getCftWeight() {
        return cftWeight;
    }

    /**
     * Accepts any object without checking it, so a value set here can have a type Gson would never
     * produce, such as Integer. Readers should not assume only Double or String.
     */
    public void setCftWeight(Object cftWeight) {
        this.cftWeight = cftWeight;
    }

    public Object getUnroundCftWeight() {
        return unroundCftWeight;
    }

    public void setUnroundCftWeight(Object unroundCftWeight) {
        this.unroundCftWeight = unroundCftWeight;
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

    public String getIsBillingCust() {
        return isBillingCust;
    }

    public void setIsBillingCust(String isBillingCust) {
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

    public String getIgst() {
        return igst;
    }

    public void setIgst(String igst) {
        this.igst = igst;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getShipmentTypeName() {
        return shipmentTypeName;
    }

    /**
     * Like every setter in this class, this stores the argument as given, including null, with no
     * validation.
     */
    public void setShipmentTypeName(String shipmentTypeName) {
        this.shipmentTypeName = shipmentTypeName;
    }

}
