/*
 * Final class implementing MapProvider that declares no fields or methods of its own.
 */
package unnamed;

public final class EmptyMapProvider implements MapProvider {
}
