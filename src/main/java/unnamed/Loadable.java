/*
 * Contract for an object that reports whether loading finished and exposes its LoadResult.
 */
package unnamed;

public interface Loadable {
    boolean isLoaded();
    LoadResult getResult();
}
