/*
 * Two tables with identical contents map each CoroutineStart ordinal to a case number from 1 to 4,
 * so switch statements can branch on a constant number instead of the enum. Any constant not
 * listed here would map to 0.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;

// Tables from CoroutineStart ordinals to switch case numbers.
public final class CoroutineStartMapping {
   /**
    * Sized from values(), so the array has one slot for every constant present at run time.
    */
   public static final int[] mapping = new int[CoroutineStart.values().length];
   public static final int[] duplicateMapping;

   static {
      mapping[CoroutineStart.DEFAULT.ordinal()] = 1;
      mapping[CoroutineStart.ATOMIC.ordinal()] = 2;
      mapping[CoroutineStart.UNDISPATCHED.ordinal()] = 3;
      mapping[CoroutineStart.LAZY.ordinal()] = 4;
      duplicateMapping = new int[CoroutineStart.values().length];
      duplicateMapping[CoroutineStart.DEFAULT.ordinal()] = 1;
      duplicateMapping[CoroutineStart.ATOMIC.ordinal()] = 2;
      duplicateMapping[CoroutineStart.UNDISPATCHED.ordinal()] = 3;
      duplicateMapping[CoroutineStart.LAZY.ordinal()] = 4;
   }
}
