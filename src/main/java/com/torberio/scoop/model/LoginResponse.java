/*
 * Login reply model: snake_case keys carry @SerializedName, while token, realm, id, href, expires
 * and email bind by their Java field names.
 */
package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("expire_timedelta") public int expireTimedelta;
    public String realm;
    public int id;
    public String href;
    @SerializedName("first_name") public String firstName;
    public String token;
    public int expires;
    @SerializedName("last_name") public String lastName;
    @SerializedName("is_verified") public boolean isVerified;
    public String email;
}
