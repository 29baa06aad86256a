/*
 * Name and value string pair with getters and value-based toString, hashCode and equals.
 */
package com.torberio.scoop.model;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewReason {

    public String name;

    public String value;

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "ReviewReason(name=" + this.name + ", value=" + this.value + ")";
    }

    public int hashCode() {
        String name = this.name;
        // name's hash times 31 plus value's hash, nulls as 0: a null name with value "a" gives
        // 0*31 + 97 = 97.
        int result = ((name != null?name.hashCode():0) * 31);
        String value = this.value;
        result += value != null?value.hashCode():0;
        return result;
    }

    public boolean equals(Object other) {
        // Equal when both names and both values match under null-safe equality, or when other is
        // the same instance.
        if(this != other) {
            if(other instanceof ReviewReason) {
                ReviewReason reason = (ReviewReason)other;
                if(Intrinsics.areEqual(this.name, reason.name) && Intrinsics.areEqual(this.value, reason.value)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
