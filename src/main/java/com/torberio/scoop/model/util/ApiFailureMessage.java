/*
 * Carries an API error, either parsed from an error body or built from a raw HTTP response. The
 * response constructor copies the HTTP status code into both status and errorCode, and the status
 * message into both developerMessage and userMessage.
 */
package com.torberio.scoop.model.util;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import retrofit2.Response;

import okhttp3.ResponseBody;

public class ApiFailureMessage {
    @Expose(deserialize = false, serialize = true)
    @SerializedName("developer_message")
    public String developerMessage;

    @Expose
    @SerializedName("user_message")
    public String userMessage = "";

    @Expose(deserialize = true)
    @SerializedName("error_code")
    public int errorCode;

    @Expose(deserialize = true)
    public int status;

    public ApiFailureMessage() {
    }

    public ApiFailureMessage(Response<ResponseBody> response) {
        this.status = response.code();
        this.errorCode = response.code();
        this.developerMessage = response.message();
        this.userMessage = response.message();
    }
}
