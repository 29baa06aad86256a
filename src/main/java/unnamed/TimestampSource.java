/*
 * Abstract supplier of a long timestamp; subclasses decide where getTimestamp's value comes from.
 */
package unnamed;

public abstract class TimestampSource {

    public abstract long getTimestamp();

}
