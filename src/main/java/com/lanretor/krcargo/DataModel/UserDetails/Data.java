/*
 * Gson-mapped user profile held under "data" in GetUserDetails: id, name, email and a list of
 * Branch entries. LoginActivity copies the name, the email and the first branch's id into
 * LoginSharedData after login. The Integer and List fields stay null when their keys are absent
 * from the JSON.
 */
package com.lanretor.krcargo.DataModel.UserDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("branch")
    @Expose
    private List<Branch> branch = null;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<Branch> getBranch() {
        return branch;
    }

    public void setBranch(List<Branch> branch) {
        this.branch = branch;
    }

}
