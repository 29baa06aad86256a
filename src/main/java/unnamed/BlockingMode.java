/*
 * Enum with two constants, NON_BLOCKING and PROBABLY_BLOCKING, carrying no fields.
 */
package unnamed;

public enum BlockingMode {
   NON_BLOCKING,
   PROBABLY_BLOCKING;
}
