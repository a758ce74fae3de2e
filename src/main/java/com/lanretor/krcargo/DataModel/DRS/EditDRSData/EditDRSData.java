/*
 * Holds one DRS record together with its docket and vehicle lists as a single Gson-mapped object.
 * Callers read and write each part through plain getters and setters, which do no checks or
 * copying.
 */
package com.lanretor.krcargo.DataModel.DRS.EditDRSData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanretor.krcargo.DataModel.DRS.Store.DocketList;
import com.lanretor.krcargo.DataModel.DRS.Store.VehicleList;

import java.io.Serializable;
import java.util.List;

public class EditDRSData implements Serializable
{

    @SerializedName("drs")
    @Expose
    private Drs drs;
    @SerializedName("docket_list")
    @Expose
    private List<DocketList> docketList = null;
    /**
     * Reads the JSON key "vehicles", whereas DRSStore reads its list of the same element type from
     * "vehicle_list", so one payload shape does not fill both classes.
     */
    @SerializedName("vehicles")
    @Expose
    private List<VehicleList> vehicles = null;

    public Drs getDrs() {
        return drs;
    }

    public void setDrs(Drs drs) {
        this.drs = drs;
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
