/*
 * Holds three int paging values, count, offset and limit, each defaulting to zero.
 */
package com.torberio.scoop.model.util.list;

public class Resultset {

    public int count;
    public int offset;
    public int limit;

}
