/*
 * A link reference that adds a rel value to title and href.
 */
package com.torberio.scoop.model.util;

public class ExplicitHref extends ImplicitHref {
    public String rel;
}
