/*
 * Details reference: the inherited ImplicitHref fields plus an integer id.
 */
package com.torberio.scoop.model;

import com.torberio.scoop.model.util.ImplicitHref;

@SuppressWarnings("unused")
public class Details extends ImplicitHref {
    public int id;
}
