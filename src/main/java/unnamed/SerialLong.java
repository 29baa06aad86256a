package unnamed;

import java.io.Serializable;

/** A serializable {@code long} container */
public final class SerialLong implements Serializable {
  /**
   * Public and mutable, and zero until assigned.
   */
  public long value;

  @Override
  public String toString() {
    return String.valueOf(value);
  }
}
