package com.torberio.scoop.model;

/**
 * Outcomes of a network request.
 */
public enum RequestState {
    RESPONSE_SUCCESS,
    RESPONSE_FAILURE,
    FAILURE,
    UN_AUTHORIZED;
}
