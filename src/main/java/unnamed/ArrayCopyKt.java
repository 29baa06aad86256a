/*
 * Copies size elements from source at sourceStart into destination at destinationStart with
 * System.arraycopy, after null checks that throw for either array.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ArrayCopyKt {
   public static final <T> void copyArray(T[] source, int sourceStart, T[] destination, int destinationStart, int size) {
      Intrinsics.checkNotNullParameter(source, "source");
      Intrinsics.checkNotNullParameter(destination, "destination");
      System.arraycopy(source, sourceStart, destination, destinationStart, size);
   }
}
