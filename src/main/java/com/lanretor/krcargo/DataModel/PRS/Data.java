/*
 * Gson binds one JSON object to these fields, each by the key in its @SerializedName, so a Java
 * field can be renamed freely while the key string must match the JSON exactly. The object mixes a
 * record header (ids, number, date, preparer, branch, timestamps) with vehicle and trip fields
 * under keys spelled veichle_. Getters and setters only read and write the fields, with no checks
 * or conversion, so every value arrives as the JSON delivered it.
 */
package com.lanretor.krcargo.DataModel.PRS;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Boxed Integer, so a missing or null id stays null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("prs_no")
    @Expose
    private String prsNo;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("prepared_by")
    @Expose
    private String preparedBy;
    @SerializedName("prepared_by_contact")
    @Expose
    private String preparedByContact;
    /**
     * Declared Object, so Gson picks the runtime type from the JSON: a string gives String, a
     * number gives Double (3 becomes 3.0), an object gives a map, and null stays null. Callers
     * must check the type before casting.
     */
    @SerializedName("status")
    @Expose
    private Object status;
    /**
     * Typed Object like status, with the same casting rules.
     */
    @SerializedName("status_remarks")
    @Expose
    private Object statusRemarks;
    @SerializedName("generated_at_branch")
    @Expose
    private Integer generatedAtBranch;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * A second id read from its own key prs_id, separate from id; neither is set from the other.
     */
    @SerializedName("prs_id")
    @Expose
    private Integer prsId;
    /**
     * The veichle_ spelling must stay as it is; VehicleList reads the same kind of data from
     * vehicle_ keys, so the two classes are not interchangeable.
     */
    @SerializedName("veichle_no")
    @Expose
    private String veichleNo;
    @SerializedName("veichle_type")
    @Expose
    private String veichleType;
    /**
     * Kilometre readings are kept as text, so any distance such as ending minus starting needs
     * parsing first, and a null or non-numeric value fails there.
     */
    @SerializedName("starting_km")
    @Expose
    private String startingKm;
    @SerializedName("ending_km")
    @Expose
    private String endingKm;
    @SerializedName("veichle_person_name")
    @Expose
    private String veichlePersonName;
    @SerializedName("veichle_person_contact")
    @Expose
    private String veichlePersonContact;
    @SerializedName("veichle_rate")
    @Expose
    private String veichleRate;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPrsNo() {
        return prsNo;
    }

    public void setPrsNo(String prsNo) {
        this.prsNo = prsNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getStatusRemarks() {
        return statusRemarks;
    }

    public void setStatusRemarks(Object statusRemarks) {
        this.statusRemarks = statusRemarks;
    }

    public Integer getGeneratedAtBranch() {
        return generatedAtBranch;
    }

    public void setGeneratedAtBranch(Integer generatedAtBranch) {
        this.generatedAtBranch = generatedAtBranch;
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

    public Integer getPrsId() {
        return prsId;
    }

    public void setPrsId(Integer prsId) {
        this.prsId = prsId;
    }

    public String getVeichleNo() {
        return veichleNo;
    }

    public void setVeichleNo(String veichleNo) {
        this.veichleNo = veichleNo;
    }

    public String getVeichleType() {
        return veichleType;
    }

    public void setVeichleType(String veichleType) {
        this.veichleType = veichleType;
    }

    public String getStartingKm() {
        return startingKm;
    }

    public void setStartingKm(String startingKm) {
        this.startingKm = startingKm;
    }

    public String getEndingKm() {
        return endingKm;
    }

    public void setEndingKm(String endingKm) {
        this.endingKm = endingKm;
    }

    public String getVeichlePersonName() {
        return veichlePersonName;
    }

    public void setVeichlePersonName(String veichlePersonName) {
        this.veichlePersonName = veichlePersonName;
    }

    public String getVeichlePersonContact() {
        return veichlePersonContact;
    }

    public void setVeichlePersonContact(String veichlePersonContact) {
        this.veichlePersonContact = veichlePersonContact;
    }

    public String getVeichleRate() {
        return veichleRate;
    }

    public void setVeichleRate(String veichleRate) {
        this.veichleRate = veichleRate;
    }

}
