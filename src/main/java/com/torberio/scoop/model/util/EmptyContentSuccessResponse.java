package com.torberio.scoop.model.util;

/**
 * Represents an empty piece of content from the result of an API call
 */
public class EmptyContentSuccessResponse {
}
