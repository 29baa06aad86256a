/*
 * Immutable registration request body made of names, phone number, username, a nested
 * RegisterProfile, email, password, age-restricted-content consent and origin client id, each
 * mapped to a snake_case JSON key. All fields are final and set once by the constructor. equals
 * and hashCode cover every field and compare the profile through its own equals, so two instances
 * built from the same values behave as the same key in hash-based collections.
 */
package com.torberio.scoop.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class RegisterParams {
    @SerializedName("first_name")
    public final String firstName;
    @SerializedName("last_name")
    public final String lastName;
    @SerializedName("phone_number")
    public final String phoneNumber;
    @SerializedName("username")
    public final String userName;
    @SerializedName("profile")
    public final RegisterProfile profile;
    @SerializedName("email")
    public final String email;
    @SerializedName("password")
    public final String password;
    @SerializedName("allow_age_restricted_content")
    public final boolean allowRestrictedContent;
    @SerializedName("origin_client_id")
    public final int originClientId;

    @Override
    public String toString() {
        // Lists every field in declaration order. The profile is rendered through
        // RegisterProfile.toString, and null fields print as "null".
        return "RegisterParams(firstName=" + this.firstName + ", lastName=" + this.lastName + ", phoneNumber=" + this.phoneNumber + ", userName=" + this.userName + ", profile=" + this.profile + ", email=" + this.email + ", password=" + this.password + ", allowRestrictedContent=" + this.allowRestrictedContent + ", originClientId=" + this.originClientId + ")";
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with the multiplier 31, where a null reference
        // adds 0 and the boolean adds 1 or 0. For example, all-null references, false and
        // originClientId 7 give 7. Overflow wraps silently.
        int result = this.firstName != null ? this.firstName.hashCode() : 0;
        result = result * 31 + (this.lastName != null ? this.lastName.hashCode() : 0);
        result = result * 31 + (this.phoneNumber != null ? this.phoneNumber.hashCode() : 0);
        result = result * 31 + (this.userName != null ? this.userName.hashCode() : 0);
        result = result * 31 + (this.profile != null ? this.profile.hashCode() : 0);
        result = result * 31 + (this.email != null ? this.email.hashCode() : 0);
        result = result * 31 + (this.password != null ? this.password.hashCode() : 0);
        result = result * 31 + (this.allowRestrictedContent ? 1 : 0);
        result = result * 31 + this.originClientId;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Returns true at once for the same instance. Otherwise the argument must be a
        // RegisterParams (null fails instanceof) and every field must match, with references
        // compared by Objects.equals so two nulls count as equal.
        if (this != other) {
            if (other instanceof RegisterParams) {
                RegisterParams params = (RegisterParams) other;
                if (Objects.equals(this.firstName, params.firstName) && Objects.equals(this.lastName, params.lastName) && Objects.equals(this.phoneNumber, params.phoneNumber) && Objects.equals(this.userName, params.userName) && Objects.equals(this.profile, params.profile) && Objects.equals(this.email, params.email) && Objects.equals(this.password, params.password) && this.allowRestrictedContent == params.allowRestrictedContent && this.originClientId == params.originClientId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Stores the given references unchanged and checks no argument, so any reference field may be
     * null.
     */
    public RegisterParams(String firstName, String lastName, String phoneNumber, String userName, RegisterProfile profile, String email, String password, boolean allowRestrictedContent, int originClientId) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.userName = userName;
        this.profile = profile;
        this.email = email;
        this.password = password;
        this.allowRestrictedContent = allowRestrictedContent;
        this.originClientId = originClientId;
    }

}
