/*
 * Payload under the createLHC answer's data key: the challan number issued for a new LHC and the
 * Location entries that come with it.
 */
package com.lanretor.krcargo.DataModel.LHC.CreateLHC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("challan_no")
    @Expose
    private String challanNo;
    /**
     * Starts null, so an absent locations key leaves no list at all rather than an empty one.
     */
    @SerializedName("locations")
    @Expose
    private List<Location> locations = null;

    public String getChallanNo() {
        return challanNo;
    }

    public void setChallanNo(String challanNo) {
        this.challanNo = challanNo;
    }

    public List<Location> getLocations() {
        return locations;
    }

    public void setLocations(List<Location> locations) {
        this.locations = locations;
    }

}
