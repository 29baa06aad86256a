/*
 * Holds the list of mobile_prefix strings with value-based toString, hashCode and equals. The main
 * constructor rejects a null list, and the no-argument constructor supplies an empty list through
 * the mask constructor so it passes that check.
 */
package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TelkomselPrefixResponse {
    @SerializedName("mobile_prefix")
    public final ArrayList<String> listPrefix;

    public  final ArrayList<String> getListPrefix() {
        return this.listPrefix;
    }

    public TelkomselPrefixResponse(ArrayList<String> listPrefix) {
        // Throws when listPrefix is null, before any field is set.
        Intrinsics.checkNotNullParameter(listPrefix, "listPrefix");
        this.listPrefix = listPrefix;
    }

    public TelkomselPrefixResponse() {
        // Mask 1 sets bit 0, so the null argument is replaced by a new empty ArrayList.
        this(null, 1, null);
    }

    // Bit 0 of mask defaults listPrefix to an empty list
    public TelkomselPrefixResponse(ArrayList listPrefix, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList() : listPrefix);
    }

    public String toString() {
        return "TelkomselPrefixResponse(listPrefix=" + this.listPrefix + ")";
    }

    public int hashCode() {
        ArrayList<String> listPrefix = this.listPrefix;
        // An empty prefix list hashes to 1, the standard empty List hash.
        return listPrefix != null?listPrefix.hashCode():0;
    }

    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof TelkomselPrefixResponse) {
                TelkomselPrefixResponse response = (TelkomselPrefixResponse)other;
                if(Intrinsics.areEqual(this.listPrefix, response.listPrefix)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
