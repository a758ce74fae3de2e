/*
 * Gson fills one PRS header under prs together with its docket rows and vehicle rows; the vehicle
 * rows come from the key vehicles, unlike PRSStore, which reads vehicle_list.
 */
package com.lanretor.krcargo.DataModel.PRS.EditPRSData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanretor.krcargo.DataModel.PRS.Store.DocketList;
import com.lanretor.krcargo.DataModel.PRS.Store.VehicleList;

import java.io.Serializable;
import java.util.List;

public class EditPRSData implements Serializable {

    @SerializedName("prs")
    @Expose
    private Prs prs;
    /**
     * Stays null when the JSON has no docket_list, so callers must null-check before iterating;
     * the getter hands out this same list, so edits through it change this object.
     */
    @SerializedName("docket_list")
    @Expose
    private List<DocketList> docketList = null;
    @SerializedName("vehicles")
    @Expose
    private List<VehicleList> vehicles = null;

    public Prs getPrs() {
        return prs;
    }

    public void setPrs(Prs prs) {
        this.prs = prs;
    }

    public List<DocketList> getDocketList() {
        return docketList;
    }

    public void setDocketList(List<DocketList> docketList) {
        this.docketList = docketList;
    }

    public List<VehicleList> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<VehicleList> vehicles) {
        this.vehicles = vehicles;
    }


}
