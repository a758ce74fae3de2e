/*
 * Holds one entry of an uploaded-document list as Gson reads it from JSON. Each field is bound to
 * a snake_case key through @SerializedName, and the getters and setters only read or replace that
 * field, with no checks. The class implements Serializable, so the whole object can go through
 * Java serialization; this works only if the nested userName object is itself serializable or is
 * null.
 */
package com.lanretor.krcargo.DataModel.UploadList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadListData implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("doc_type")
    @Expose
    private String docType;
    @SerializedName("docket_no")
    @Expose
    private String docketNo;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("branch_name")
    @Expose
    private String branchName;
    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds: a String for text, a
     * Double for any number (7 becomes 7.0), a Boolean, a map for an object, a list for an array,
     * or null.
     */
    @SerializedName("doc_details")
    @Expose
    private Object docDetails;
    @SerializedName("user_name")
    @Expose
    private UserName userName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getDocketNo() {
        return docketNo;
    }

    public void setDocketNo(String docketNo) {
        this.docketNo = docketNo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public Object getDocDetails() {
        return docDetails;
    }

    public void setDocDetails(Object docDetails) {
        this.docDetails = docDetails;
    }

    public UserName getUserName() {
        return userName;
    }

    public void setUserName(UserName userName) {
        this.userName = userName;
    }

}
