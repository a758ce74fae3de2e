/*
 * Holds a PRS header, vehicle trip details and one docket row as plain strings in a single flat
 * object with no Gson annotations. Every field starts null because there is no constructor, and
 * the accessors store and return values unchanged. Implementing Serializable lets the whole object
 * be written with Java serialization, which works because all fields are Strings.
 */
package com.lanretor.krcargo.DataModel.PRS;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the JVM derives one from the class shape, so adding, removing
 * or retyping a field makes earlier serialized copies fail to read back.
 */
public class PRSData implements Serializable {


    private String prsno;
    private String date;
    private String vehical_no;
    private String vehical_type;
    private String vehical_person_name;
    private String vehical_person_contact;
    /**
     * Kilometre readings, rate and package count are text; arithmetic on them needs parsing and
     * must handle null or non-numeric input.
     */
    private String starting_km;
    private String ending_km;
    private String vehical_rate;
    /**
     * srno, docno, booking_location, warehouse_droplocation, consigner and no_of_pkg describe one
     * docket row, so one instance carries only one row and several dockets need several objects.
     */
    private String srno;
    private String docno;
    private String booking_location;
    private String warehouse_droplocation;
    private String consigner;
    /**
     * The field is spelled preperd_by and its accessors follow that spelling, so callers must use
     * getPreperd_by and setPreperd_by.
     */
    private String preperd_by;
    private String staff_name;
    private String checked_by;
    private String no_of_pkg;


    public String getPrsno() {
        return prsno;
    }

    public void setPrsno(String prsno) {
        this.prsno = prsno;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVehical_no() {
        return vehical_no;
    }

    public void setVehical_no(String vehical_no) {
        this.vehical_no = vehical_no;
    }

    public String getVehical_type() {
        return vehical_type;
    }

    public void setVehical_type(String vehical_type) {
        this.vehical_type = vehical_type;
    }

    public String getVehical_person_name() {
        return vehical_person_name;
    }

    public void setVehical_person_name(String vehical_person_name) {
        this.vehical_person_name = vehical_person_name;
    }

    public String getVehical_person_contact() {
        return vehical_person_contact;
    }

    public void setVehical_person_contact(String vehical_person_contact) {
        this.vehical_person_contact = vehical_person_contact;
    }

    public String getStarting_km() {
        return starting_km;
    }

    public void setStarting_km(String starting_km) {
        this.starting_km = starting_km;
    }

    public String getEnding_km() {
        return ending_km;
    }

    public void setEnding_km(String ending_km) {
        this.ending_km = ending_km;
    }

    public String getVehical_rate() {
        return vehical_rate;
    }

    public void setVehical_rate(String vehical_rate) {
        this.vehical_rate = vehical_rate;
    }

    public String getSrno() {
        return srno;
    }

    public void setSrno(String srno) {
        this.srno = srno;
    }

    public String getDocno() {
        return docno;
    }

    public void setDocno(String docno) {
        this.docno = docno;
    }

    public String getBooking_location() {
        return booking_location;
    }

    public void setBooking_location(String booking_location) {
        this.booking_location = booking_location;
    }

    public String getWarehouse_droplocation() {
        return warehouse_droplocation;
    }

    public void setWarehouse_droplocation(String warehouse_droplocation) {
        this.warehouse_droplocation = warehouse_droplocation;
    }

    public String getConsigner() {
        return consigner;
    }

    public void setConsigner(String consigner) {
        this.consigner = consigner;
    }

    public String getNo_of_pkg() {
        return no_of_pkg;
    }

    public void setNo_of_pkg(String no_of_pkg) {
        this.no_of_pkg = no_of_pkg;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public String getPreperd_by() {
        return preperd_by;
    }

    public void setPreperd_by(String preperd_by) {
        this.preperd_by = preperd_by;
    }

    public String getChecked_by() {
        return checked_by;
    }

    public void setChecked_by(String checked_by) {
        this.checked_by = checked_by;
    }
}
