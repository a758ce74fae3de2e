/*
 * Collects what a new PRS needs in one object: header fields plus lists of DocketList and
 * VehicleList rows, mapped by Gson through the keys in @SerializedName. Because this class and
 * both row types implement Serializable, the whole tree can go through Java serialization as long
 * as the list implementations are serializable too.
 */
package com.lanretor.krcargo.DataModel.PRS.Store;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PRSStore implements Serializable {

    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Integer branch id; it is null if the key is absent, so unboxing needs a guard.
     */
    @SerializedName("generated_at_branch")
    @Expose
    private Integer generatedAtBranch;
    @SerializedName("prepared_by")
    @Expose
    private String preparedBy;
    @SerializedName("prepared_by_contact")
    @Expose
    private String preparedByContact;
    @SerializedName("prs_no")
    @Expose
    private String prsNo;
    /**
     * Both lists stay null until set or read from JSON; the getters return the stored list itself,
     * so adding rows through a getter changes this object, and calling add on a null result
     * throws.
     */
    @SerializedName("docket_list")
    @Expose
    private List<DocketList> docketList = null;
    @SerializedName("vehicle_list")
    @Expose
    private List<VehicleList> vehicleList = null;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getGeneratedAtBranch() {
        return generatedAtBranch;
    }

    public void setGeneratedAtBranch(Integer generatedAtBranch) {
        this.generatedAtBranch = generatedAtBranch;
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

    public String getPrsNo() {
        return prsNo;
    }

    public void setPrsNo(String prsNo) {
        this.prsNo = prsNo;
    }

    public List<DocketList> getDocketList() {
        return docketList;
    }

    public void setDocketList(List<DocketList> docketList) {
        this.docketList = docketList;
    }

    public List<VehicleList> getVehicleList() {
        return vehicleList;
    }

    public void setVehicleList(List<VehicleList> vehicleList) {
        this.vehicleList = vehicleList;
    }
}
