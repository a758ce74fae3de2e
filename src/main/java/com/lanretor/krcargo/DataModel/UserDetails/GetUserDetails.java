/*
 * Top-level wrapper of the user profile response; the whole profile sits under the "data" key and
 * maps to UserDetails.Data.
 */
package com.lanretor.krcargo.DataModel.UserDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserDetails {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

}
