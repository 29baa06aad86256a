/*
 * Exposes a BlockingMode resource through getResource and a release method.
 */
package unnamed;

public interface ResourceHolder {
    public BlockingMode getResource();

    public void release();
}
