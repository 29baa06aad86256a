/*
 * Gson model of a user response with access and refresh tokens, token type, expiry, scope and
 * profile fields, each bound to its snake_case key.
 */
package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;

public class UserResponse {
    @SerializedName("token_type") public String tokenType;
    @SerializedName("expires_in") public int expiresIn;
    @SerializedName("user_id") public int userId;
    @SerializedName("is_verified") public boolean isVerified;
    @SerializedName("email") public String email;
    /**
     * title and gender are ints, not strings, and birthdate stays a raw string.
     */
    @SerializedName("title") public int title;
    @SerializedName("last_name") public String lastName;
    @SerializedName("scope") public String scope;
    @SerializedName("gender") public int gender;
    @SerializedName("organization_id") public int organizationId;
    /**
     * Missing keys leave ints at 0 and strings null.
     */
    @SerializedName("access_token") public String accessToken;
    @SerializedName("referral_code") public String referralCode;
    @SerializedName("birthdate") public String birthdate;
    @SerializedName("first_name") public String firstName;
    @SerializedName("role_id") public int roleId;
    @SerializedName("refresh_token") public String refreshToken;
}
