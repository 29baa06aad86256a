/*
 * Gson model adding device_imei, device_model, device_mid and unique_id string fields to whatever
 * BaseModel defines.
 */
package com.torberio.scoop.model;

import com.torberio.scoop.model.base.BaseModel;
import com.google.gson.annotations.SerializedName;

public class Device extends BaseModel {

    @SerializedName("device_imei") public String deviceImei;
    @SerializedName("device_model") public String deviceModel;
    @SerializedName("device_mid") public String deviceMid;
    @SerializedName("unique_id") public String uniqueId;
}
