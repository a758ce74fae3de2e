package com.lanretor.krcargo.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One id and name entry of a lookup list (payment options, locations, modes, consigners, ...).
 * Serializable because the booking form and the consigner/consignee results are bundled.
 */
public class Item implements Serializable {

    /**
     * Boxed Integer: a missing id stays null. Compare ids with equals, or check for null before
     * unboxing. Location inherits this.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
