/*
 * Vendor reference adding title and href strings to BaseModel.
 */
package com.torberio.scoop.model;

import com.torberio.scoop.model.base.BaseModel;
import com.google.gson.annotations.SerializedName;

public class Vendor extends BaseModel{
    @SerializedName("title") public String title;
    @SerializedName("href") public String href;
}
