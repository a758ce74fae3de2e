package com.lanretor.krcargo.DataModel.BookingApiData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the booking save, update and delete calls, and of their error bodies.
 */
public class BookingResponceData {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A single string here; a JSON object under "errors" would fail Gson parsing.
     */
    @SerializedName("errors")
    @Expose
    private String errors;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

}
