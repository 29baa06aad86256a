/*
 * Singleton marker state whose only behavior is printing as "Active".
 */
package unnamed;

public final class ActiveState implements ComponentInterface {

  public static final ActiveState INSTANCE = new ActiveState();
  @Override
  public String toString() {
    return "Active";
  }
}
