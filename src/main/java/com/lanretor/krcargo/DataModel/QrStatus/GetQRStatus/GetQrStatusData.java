package com.lanretor.krcargo.DataModel.QrStatus.GetQRStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A booking's id and current status. Serializable: StatusChangeFragment gets it in its arguments.
 */
public class GetQrStatusData implements Serializable {

    /**
     * Every field must stay Serializable, or putting this in the fragment's arguments fails.
     * Integer and String already are.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The status id as text; StatusChangeFragment parses it.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when the answer has no status_remarks key. The id also stays null if its key is
     * missing.
     */
    @SerializedName("status_remarks")
    @Expose
    private String statusRemarks;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusRemarks() {
        return statusRemarks;
    }

    public void setStatusRemarks(String statusRemarks) {
        this.statusRemarks = statusRemarks;
    }

}
