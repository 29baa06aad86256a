/*
 * Wraps a non-null string so the object prints as exactly that string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SymbolWrapper {
  public final String symbol;
  
  public SymbolWrapper(String symbol) {
    Intrinsics.checkNotNullParameter(symbol, "symbol");
    this.symbol = symbol;
  }
  
  @Override
  public String toString() {
    return this.symbol;
  }
}
