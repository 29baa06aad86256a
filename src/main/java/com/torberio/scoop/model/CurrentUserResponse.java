/*
 * Gson model of the current user's account: flat account fields plus nested objects for roles,
 * profile picture, organizations, profile details and an active buffet with its offers. Every
 * field binds to an explicit snake_case key, so renaming a Java field leaves parsing intact but
 * changing a key string breaks it. Absent keys leave objects and lists null, booleans false and
 * ints 0, so callers must null-check nested parts before use.
 */
package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class CurrentUserResponse {

    @SerializedName("last_name") public String lastName;
    @SerializedName("first_name") public String firstName;
    /**
     * Dates such as signup_date stay raw strings; no parsing happens here.
     */
    @SerializedName("signup_date") public String signupDate;
    @SerializedName("is_verified") public boolean isVerified;
    @SerializedName("origin_client_id") public int originClientId;
    @SerializedName("email") public String email;
    @SerializedName("id") public int id;
    /**
     * Typed Object, so Gson fills it with its generic mapping of whatever JSON appears: a map,
     * list, string, boolean, or a number as Double.
     */
    @SerializedName("note") public Object note;
    @SerializedName("username") public String username;
    @SerializedName("roles") public List<Roles> roles;
    @SerializedName("profile_pic") public ProfilePic profilePic;
    @SerializedName("organizations") public List<Organizations> organizations;
    @SerializedName("profile") public Profile profile;
    /**
     * Null when the key is absent or null in the response.
     */
    @SerializedName("active_buffet") public ActiveBuffet activeBuffet;
    @SerializedName("is_active") public boolean isActive;
    @SerializedName("allow_age_restricted_content") public boolean allowAgeRestrictedContent;

    public static class Roles {
        @SerializedName("href") public Object href;
        @SerializedName("id") public int id;
        @SerializedName("title") public String title;
    }

    public static class ProfilePic {
        @SerializedName("href") public String href;
        @SerializedName("title") public String title;
    }

    public static class Organizations {
        @SerializedName("is_manager") public boolean isManager;
        @SerializedName("href") public String href;
        @SerializedName("type") public String type;
        @SerializedName("id") public int id;
        @SerializedName("title") public String title;
    }

    public static class Profile {
        /**
         * These Object-typed fields accept any JSON shape; only the device model, birthdate and
         * gender are fixed as strings.
         */
        @SerializedName("origin_partner_id") public Object originPartnerId;
        @SerializedName("origin_longitude") public Object originLongitude;
        @SerializedName("source_type") public Object sourceType;
        @SerializedName("origin_country_code") public Object originCountryCode;
        @SerializedName("origin_latitude") public Object originLatitude;
        @SerializedName("origin_device_model") public String originDeviceModel;
        @SerializedName("birthdate") public String birthdate;
        @SerializedName("gender") public String gender;
    }

    public static class ActiveBuffet {
        @SerializedName("valid_until") public String validUntil;
        @SerializedName("href") public String href;
        @SerializedName("offers") public List<Offers> offers;
        @SerializedName("title") public String title;

        public static class Offers {
            @SerializedName("valid_until") public String validUntil;
            @SerializedName("id") public int id;
            @SerializedName("title") public String title;
        }
    }
}
