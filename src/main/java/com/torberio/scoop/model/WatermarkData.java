/*
 * Immutable watermark record of app name, application id, code, id, active flag and organization
 * id, with value-based toString, hashCode and equals; only code has a getter.
 */
package com.torberio.scoop.model;

import kotlin.jvm.internal.Intrinsics;

public final class WatermarkData {
    public final String app_name;
    public final int application_id;
    public final String code;
    public final int id;

    public final boolean is_active;
    public final int organization_id;

    public final String getCode() {
        return this.code;
    }

    public WatermarkData(String app_name, int application_id, String code, int id, boolean is_active, int organization_id) {
        // Both string parameters must be non-null; either null throws before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(app_name, "app_name");
        Intrinsics.checkNotNullParameter(code, "code");
        this.app_name = app_name;
        this.application_id = application_id;
        this.code = code;
        this.id = id;
        this.is_active = is_active;
        this.organization_id = organization_id;
    }

    public String toString() {
        return "WatermarkData(app_name=" + this.app_name + ", application_id=" + this.application_id + ", code=" + this.code + ", id=" + this.id + ", is_active=" + this.is_active + ", organization_id=" + this.organization_id + ")";
    }

    public int hashCode() {
        String appName = this.app_name;
        // Folds fields in declared order, multiplying by 31 each step with int overflow wrapping:
        // for app hash A, application_id 2, code hash C, id 3, active true and organization 4 the
        // result is ((((A*31+2)*31+C)*31+3)*31+1)*31+4.
        int result = ((appName != null?appName.hashCode():0) * 31 + this.application_id) * 31;
        String code = this.code;

        result = (result + (code != null?code.hashCode():0)) * 31 + this.id;
        // The flag counts as 1 when true and 0 when false.
        int isActive = this.is_active ? 1 : 0;

        result = (result + isActive) * 31 + this.organization_id;
        return result;
    }

    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof WatermarkData) {
                WatermarkData data = (WatermarkData)other;
                // Strings compare null-safely, ints and the flag by ==, and all six must match.
                if(Intrinsics.areEqual(this.app_name, data.app_name) && this.application_id == data.application_id && Intrinsics.areEqual(this.code, data.code) && this.id == data.id && this.is_active == data.is_active && this.organization_id == data.organization_id) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
