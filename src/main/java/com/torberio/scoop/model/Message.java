/*
 * Wraps one message string with value-based toString, hashCode and equals.
 */
package com.torberio.scoop.model;

import kotlin.jvm.internal.Intrinsics;

public final class Message {

    public String message;

    @Override
    public String toString() {
        return "Message(message=" + this.message + ")";
    }

    public int hashCode() {
        String message = this.message;
        // A null message hashes to 0, matching how equals treats two nulls as equal.
        return message != null?message.hashCode():0;
    }

    public boolean equals(Object other) {
        // Two instances are equal when both messages are null or equal strings; other types are
        // never equal.
        if(this != other) {
            if(other instanceof com.torberio.scoop.model.Message) {
                com.torberio.scoop.model.Message otherMessage = (com.torberio.scoop.model.Message)other;
                if(Intrinsics.areEqual(this.message, otherMessage.message)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
