/*
 * Enum of three constants with no fields, methods or attached values.
 */
package com.torberio.scoop.model;

public enum LoginState {
    FORBIDDEN,
    DEAUTHORIZED_COR,
    BAD_GATEWAY_OR_ERROR;
}
