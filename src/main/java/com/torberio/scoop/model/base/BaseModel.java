/*
 * Serializable base type holding an optional message string, with serialVersionUID fixed at 1.
 */
package com.torberio.scoop.model.base;

import java.io.Serializable;

public class BaseModel implements Serializable {

    public static final long serialVersionUID = 1L;

    public String message;
}
