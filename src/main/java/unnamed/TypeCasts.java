/*
 * Checked casts for Kotlin collection and function types. castToFunction accepts null, or any
 * object whose arity, as found by getFunctionArity, matches the requested one; otherwise it throws
 * a ClassCastException naming the source class and the target type. Every ClassCastException
 * thrown here first passes through sanitizeStackTrace, which hands this class's name to
 * Preconditions. The trailing throw null statements are never reached, because the calls before
 * them always throw.
 */
package unnamed;

import java.util.List;

public class TypeCasts {
   public static List asMutableList(Object o) {
      // Objects carrying MutableCollectionMarker are rejected; anything else, null included, is
      // cast straight to List.
      if (o instanceof MutableCollectionMarker) {
         throwCastException(o, "kotlin.collections.MutableList");
         throw null;
      } else {
         return castToList(o);
      }
   }

   public static Object castToFunction(Object o, int arity) {
      // Null passes through unchanged. A two-argument lambda checked against arity 1 fails with a
      // message ending in kotlin.jvm.functions.Function1.
      if (o != null && !isFunctionOfArity(o, arity)) {
         throwCastException(o, "kotlin.jvm.functions.Function" + arity);
         throw null;
      } else {
         return o;
      }
   }

   public static List castToList(Object o) {
      try {
         return (List)o;
      } catch (ClassCastException e) {
         throw sanitizeClassCast(e);
      }
   }

   public static int getFunctionArity(Object o) {
      // An object that reports its own arity is checked first. Otherwise the first matching
      // fixed-arity type from 0 to 22 decides, and -1 means none matched.
      if (o instanceof ArityFunction) {
         return ((ArityFunction)o).getArity();
      } else if (o instanceof Function0) {
         return 0;
      } else if (o instanceof CancelHandler) {
         return 1;
      } else if (o instanceof TwoArgFunction) {
         return 2;
      } else if (o instanceof Lambda3) {
         return 3;
      } else if (o instanceof Lambda4) {
         return 4;
      } else if (o instanceof Lambda5) {
         return 5;
      } else if (o instanceof Lambda6) {
         return 6;
      } else if (o instanceof Function7) {
         return 7;
      } else if (o instanceof Lambda8) {
         return 8;
      } else if (o instanceof Lambda9) {
         return 9;
      } else if (o instanceof Lambda10) {
         return 10;
      } else if (o instanceof Lambda11) {
         return 11;
      } else if (o instanceof Lambda12) {
         return 12;
      } else if (o instanceof Lambda13) {
         return 13;
      } else if (o instanceof Lambda14) {
         return 14;
      } else if (o instanceof Lambda15) {
         return 15;
      } else if (o instanceof Lambda16) {
         return 16;
      } else if (o instanceof Lambda17) {
         return 17;
      } else if (o instanceof Lambda18) {
         return 18;
      } else if (o instanceof Lambda19) {
         return 19;
      } else if (o instanceof Lambda20) {
         return 20;
      } else if (o instanceof Lambda21) {
         return 21;
      } else {
         return o instanceof Lambda22 ? 22 : -1;
      }
   }

   public static boolean isFunctionOfArity(Object o, int arity) {
      // Both tests must hold: implementing Function is not enough when the arity differs or is -1.
      return o instanceof Function && getFunctionArity(o) == arity;
   }

   public static <T extends Throwable> T sanitizeStackTrace(T throwable) {
      Preconditions.sanitizeStackTrace(throwable, TypeCasts.class.getName());
      return throwable;
   }

   public static ClassCastException sanitizeClassCast(ClassCastException e) {
      // Declared to return a value but always throws, so callers can write throw
      // sanitizeClassCast(e).
      throw (ClassCastException)sanitizeStackTrace(e);
   }

   //Throw ClassCastException statically
   public static void throwCastException(Object o, String type) {
      // Produces messages such as java.lang.String cannot be cast to
      // kotlin.jvm.functions.Function1, using the text null in place of a class name.
      String fromType = o == null ? "null" : o.getClass().getName();
      throwClassCastException(fromType + " cannot be cast to " + type);
      throw null;
   }

   //Throw ClassCastException statically
   public static void throwClassCastException(String message) {
      sanitizeClassCast(new ClassCastException(message)); // throws
      throw null;
   }
}
