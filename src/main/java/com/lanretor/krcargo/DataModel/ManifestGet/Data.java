/*
 * Payload of the createManifest answer: the manifest number to use and three id-and-name Item
 * lists, for modes, branches and locations.
 */
package com.lanretor.krcargo.DataModel.ManifestGet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanretor.krcargo.DataModel.Item;

import java.util.List;

public class Data {

    @SerializedName("manifest_no")
    @Expose
    private String manifestNo;
    /**
     * Each list starts null. A list key absent from the JSON stays null rather than empty, so
     * callers check before reading.
     */
    @SerializedName("modes")
    @Expose
    private List<Item> modes = null;
    @SerializedName("branches")
    @Expose
    private List<Item> branches = null;
    @SerializedName("locations")
    @Expose
    private List<Item> locations = null;

    public String getManifestNo() {
        return manifestNo;
    }

    public void setManifestNo(String manifestNo) {
        this.manifestNo = manifestNo;
    }

    public List<Item> getModes() {
        return modes;
    }

    public void setModes(List<Item> modes) {
        this.modes = modes;
    }

    public List<Item> getBranches() {
        return branches;
    }

    public void setBranches(List<Item> branches) {
        this.branches = branches;
    }

    public List<Item> getLocations() {
        return locations;
    }

    public void setLocations(List<Item> locations) {
        this.locations = locations;
    }

}
