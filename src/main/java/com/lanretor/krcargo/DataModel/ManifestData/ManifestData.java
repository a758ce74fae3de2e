/*
 * Gson fills each field from its snake_case key, and the whole row is then handed to the screens
 * as one Serializable value, so every field and each docket string is written with it. Origin,
 * destination and mode come back as display text rather than the Item ids of the create answer, so
 * they cannot be used as ids directly. Every field is a boxed or reference type, so an absent key
 * stays null.
 */
package com.lanretor.krcargo.DataModel.ManifestData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the manifest list. Serializable: the manifest screens get it in their arguments.
 * Its docket_list holds docket numbers only, unlike CreateManifest's.
 */
public class ManifestData implements Serializable {

    /**
     * Boxed id; unboxing a missing value throws a NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("manifest_no")
    @Expose
    private String manifestNo;
    /**
     * Dates are kept as the server's text; nothing here parses them.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("co_loader_name")
    @Expose
    private String coLoaderName;
    @SerializedName("origin")
    @Expose
    private String origin;
    @SerializedName("destination")
    @Expose
    private String destination;
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("prepared_by")
    @Expose
    private String preparedBy;
    @SerializedName("prepared_by_contact")
    @Expose
    private String preparedByContact;
    /**
     * Starts null, so a row without docket_list has no list at all, and callers must check for
     * null before counting or showing dockets.
     */
    @SerializedName("docket_list")
    @Expose
    private List<String> docketList = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getManifestNo() {
        return manifestNo;
    }

    public void setManifestNo(String manifestNo) {
        this.manifestNo = manifestNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCoLoaderName() {
        return coLoaderName;
    }

    public void setCoLoaderName(String coLoaderName) {
        this.coLoaderName = coLoaderName;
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

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPreparedBy() {
        return preparedBy;
    }

    public void setPreparedBy(String preparedBy) {
        this.preparedBy = preparedBy;
    }

    public String getPreparedByContact() {
        return preparedByContact;
    }

    public void setPreparedByContact(String preparedByContact) {
        this.preparedByContact = preparedByContact;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this row.
     */
    public List<String> getDocketList() {
        return docketList;
    }

    public void setDocketList(List<String> docketList) {
        this.docketList = docketList;
    }

}
