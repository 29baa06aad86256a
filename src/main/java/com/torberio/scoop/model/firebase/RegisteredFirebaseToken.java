/*
 * Gson-mapped pair of a device registration key and a flag for whether that device allows
 * notifications.
 */
package com.torberio.scoop.model.firebase;

import com.google.gson.annotations.SerializedName;

public class RegisteredFirebaseToken {
    @SerializedName("device_register_key")
    public String deviceRegisterKey;

    @SerializedName("is_allow_notification")
    public boolean isAllowNotification;
}
