/*
 * Change-password request body that sends the current password under the JSON key "password" and
 * the new one under "new_password".
 */
package com.torberio.scoop.model.request;

import com.google.gson.annotations.SerializedName;

public class ChangePassword {
    @SerializedName("password")
    public String oldPassword;

    @SerializedName("new_password")
    public String newPassword;
}
