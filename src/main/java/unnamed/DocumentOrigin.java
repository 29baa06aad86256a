/*
 * Three constants, SOURCE, TRANSFORMED and NONE, with no fields or methods.
 */
package unnamed;

public enum DocumentOrigin {
   SOURCE,
   TRANSFORMED,
   NONE;

}
