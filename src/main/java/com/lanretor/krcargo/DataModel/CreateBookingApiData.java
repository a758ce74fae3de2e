/*
 * Mutable, Serializable holder for a cargo booking's details. It keeps party, route, shipment and
 * payment text alongside float charge and tax amounts and an int package count, each exposed
 * through a plain getter and setter. No method validates, converts or derives anything. Values,
 * including total, stay exactly as last set, and fields not set keep their initial defaults.
 */
package com.lanretor.krcargo.DataModel;

import java.io.Serializable;

public class CreateBookingApiData implements Serializable {
    /**
     * Text fields start as empty strings, so a fresh instance returns "" rather than null from
     * each text getter. A setter given null stores null unchanged.
     */
    private String paymentModetype="";
    private String docNo="";
    private String consigner="";
    private String consignee="";
    private String billingCustomerName="";
    private String origin="";
    private String destination="";
    private String department="";
    private String modeofTravel="";
    /**
     * The booking date is kept as free text, and nothing here checks or parses its format.
     */
    private String bookingDate="";

    /**
     * Quantity, value, weights and COD amount are stored as strings, so any arithmetic needs
     * parsing first. Float.parseFloat throws NumberFormatException on the empty default.
     */
    private String quantity="";
    private String shipmentValue="";
    private String actualWeight="";
    private String cftWeight="";
    private String chargebleWeight="";
    private String shipmentType="";
    private String salesOrderNo="";
    private String customerInvoiceNo="";
    private String customerDstRefNo="";
    private String codAmountRemark="";
    private String codAmount="";
    private String discription="";
    /**
     * This field is separate from paymentModetype above, and setting one never changes the other.
     */
    private String paymenttype="";

    /**
     * Charge amounts are primitive floats that default to 0.0f, so an unset charge cannot be told
     * apart from a charge of zero.
     */
    private float perkgCharges;
    private float habdlingCharges;
    private float codCharges;
    private float docketCharges;
    private float higherFloorUnloading;
    private float mathadiandOtherCherges;
    private float ftlCharges;
    private float odaCharges;
    private float secondAttempChargin;
    private float emptyVehicleCharges;
    private float surfaceCharges;
    private float freightCherges;
    private float riskCherges;
    private float doorPicupDeliveryCharge;
    private float insuranceCHarges;
    /**
     * The three tax amounts are stored independently. Nothing here derives one from another or
     * from the charges.
     */
    private float sgst;
    private float cgst;
    private float igst;
    /**
     * A float keeps only about seven significant digits, e.g. 16777217f is held as 16777216.0.
     * Large amounts therefore lose their last digits.
     */
    private float total;
     /**
      * The package count is an int defaulting to 0. It is not linked to the quantity string, so
      * the two can disagree.
      */
     private int noofpackage;

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns 0 until setNoofpackage is called.
     */
    public int getNoofpackage() {
        return noofpackage;
    }

    public void setNoofpackage(int noofpackage) {
        this.noofpackage = noofpackage;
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

    public String getChargebleWeight() {
        return chargebleWeight;
    }

    public void setChargebleWeight(String chargebleWeight) {
        this.chargebleWeight = chargebleWeight;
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

    public String getCustomerInvoiceNo() {
        return customerInvoiceNo;
    }

    public void setCustomerInvoiceNo(String customerInvoiceNo) {
        this.customerInvoiceNo = customerInvoiceNo;
    }

    public String getCustomerDstRefNo() {
        return customerDstRefNo;
    }

    public void setCustomerDstRefNo(String customerDstRefNo) {
        this.customerDstRefNo = customerDstRefNo;
    }

    public String getCodAmountRemark() {
        return codAmountRemark;
    }

    public void setCodAmountRemark(String codAmountRemark) {
        this.codAmountRemark = codAmountRemark;
    }

    public String getCodAmount() {
        return codAmount;
    }

    public void setCodAmount(String codAmount) {
        this.codAmount = codAmount;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getPaymenttype() {
        return paymenttype;
    }

    public void setPaymenttype(String paymenttype) {
        this.paymenttype = paymenttype;
    }

    public float getPerkgCharges() {
        return perkgCharges;
    }

    public void setPerkgCharges(float perkgCharges) {
        this.perkgCharges = perkgCharges;
    }

    public float getHabdlingCharges() {
        return habdlingCharges;
    }

    public void setHabdlingCharges(float habdlingCharges) {
        this.habdlingCharges = habdlingCharges;
    }

    public float getCodCharges() {
        return codCharges;
    }

    public void setCodCharges(float codCharges) {
        this.codCharges = codCharges;
    }

    public float getDocketCharges() {
        return docketCharges;
    }

    public void setDocketCharges(float docketCharges) {
        this.docketCharges = docketCharges;
    }

    public float getHigherFloorUnloading() {
        return higherFloorUnloading;
    }

    public void setHigherFloorUnloading(float higherFloorUnloading) {
        this.higherFloorUnloading = higherFloorUnloading;
    }

    public float getMathadiandOtherCherges() {
        return mathadiandOtherCherges;
    }

    public void setMathadiandOtherCherges(float mathadiandOtherCherges) {
        this.mathadiandOtherCherges = mathadiandOtherCherges;
    }

    public float getFtlCharges() {
        return ftlCharges;
    }

    public void setFtlCharges(float ftlCharges) {
        this.ftlCharges = ftlCharges;
    }

    public float getOdaCharges() {
        return odaCharges;
    }

    public void setOdaCharges(float odaCharges) {
        this.odaCharges = odaCharges;
    }

    public float getSecondAttempChargin() {
        return secondAttempChargin;
    }

    public void setSecondAttempChargin(float secondAttempChargin) {
        this.secondAttempChargin = secondAttempChargin;
    }

    public float getEmptyVehicleCharges() {
        return emptyVehicleCharges;
    }

    public void setEmptyVehicleCharges(float emptyVehicleCharges) {
        this.emptyVehicleCharges = emptyVehicleCharges;
    }

    public float getSurfaceCharges() {
        return surfaceCharges;
    }

    public void setSurfaceCharges(float surfaceCharges) {
        this.surfaceCharges = surfaceCharges;
    }

    public float getFreightCherges() {
        return freightCherges;
    }

    public void setFreightCherges(float freightCherges) {
        this.freightCherges = freightCherges;
    }

    public float getRiskCherges() {
        return riskCherges;
    }

    public void setRiskCherges(float riskCherges) {
        this.riskCherges = riskCherges;
    }

    public float getDoorPicupDeliveryCharge() {
        return doorPicupDeliveryCharge;
    }

    public void setDoorPicupDeliveryCharge(float doorPicupDeliveryCharge) {
        this.doorPicupDeliveryCharge = doorPicupDeliveryCharge;
    }

    public float getInsuranceCHarges() {
        return insuranceCHarges;
    }

    public void setInsuranceCHarges(float insuranceCHarges) {
        this.insuranceCHarges = insuranceCHarges;
    }

    public float getSgst() {
        return sgst;
    }

    public void setSgst(float sgst) {
        this.sgst = sgst;
    }

    public float getCgst() {
        return cgst;
    }

    public void setCgst(float cgst) {
        this.cgst = cgst;
    }

    public float getIgst() {
        return igst;
    }

    public void setIgst(float igst) {
        this.igst = igst;
    }

    public float getTotal() {
        return total;
    }

    /**
     * Stores the caller's figure unchanged. The charges and taxes are not summed here, so changing
     * any of them leaves total stale until it is set again.
     */
    public void setTotal(float total) {
        this.total = total;
    }

    /**
     * Returns the value given to setPaymentModetype, not the one from setPaymenttype.
     */
    public String getPaymentModetype() {
        return paymentModetype;
    }

    public void setPaymentModetype(String paymentModetype) {
        this.paymentModetype = paymentModetype;
    }

    public String getDocNo() {
        return docNo;
    }

    public void setDocNo(String docNo) {
        this.docNo = docNo;
    }

    public String getConsigner() {
        return consigner;
    }

    public void setConsigner(String consigner) {
        this.consigner = consigner;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getBillingCustomerName() {
        return billingCustomerName;
    }

    public void setBillingCustomerName(String billingCustomerName) {
        this.billingCustomerName = billingCustomerName;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }


    public String getModeofTravel() {
        return modeofTravel;
    }

    public void setModeofTravel(String modeofTravel) {
        this.modeofTravel = modeofTravel;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }


}
