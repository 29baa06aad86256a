/*
 * Immutable profile part of a registration request, holding birth date, gender and origin device
 * model as strings under snake_case JSON keys. equals and hashCode cover all three fields, so
 * RegisterParams compares profiles by value.
 */
package com.torberio.scoop.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class RegisterProfile {
    @SerializedName("birthdate")
    public final String birthDate;
    @SerializedName("gender")
    public final String gender;
    @SerializedName("origin_device_model")
    public final String deviceModel;

    @Override
    public String toString() {
        return "RegisterProfile(birthDate=" + this.birthDate + ", gender=" + this.gender + ", deviceModel=" + this.deviceModel + ")";
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based scheme as RegisterParams. For example, birthDate null, gender "F"
        // (hash 70) and deviceModel null give (0*31+70)*31+0 = 2170.
        int result = this.birthDate != null ? this.birthDate.hashCode() : 0;
        result = result * 31 + (this.gender != null ? this.gender.hashCode() : 0);
        result = result * 31 + (this.deviceModel != null ? this.deviceModel.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // True for the same instance, or for another RegisterProfile whose three fields are
        // pairwise equal by Objects.equals. A null or a different type gives false.
        if (this != other) {
            if (other instanceof RegisterProfile) {
                RegisterProfile profile = (RegisterProfile) other;
                if (Objects.equals(this.birthDate, profile.birthDate) && Objects.equals(this.gender, profile.gender) && Objects.equals(this.deviceModel, profile.deviceModel)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public RegisterProfile(String birthDate, String gender, String deviceModel) {
        this.birthDate = birthDate;
        this.gender = gender;
        this.deviceModel = deviceModel;
    }
}
