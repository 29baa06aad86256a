/*
 * Marker interface with no members, parameterised by an element type T.
 */
package com.torberio.scoop.model.util.list;

public interface ApiList<T> {
}
