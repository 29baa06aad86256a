/*
 * compare walks the parts of both strings in step, up to the length of the longer one, and returns
 * at the first part that differs.
 */
package unnamed;

/**
 * Compares version strings part by part at the dots, as numbers ("1.9" is below "1.10"); a missing
 * or non-numeric part counts as 0.
 */
public class VersionComparator {
    public enum Result { orderedAscending, orderedSame, orderedDescending }

    public static Result compare(String first, String second) {
        String[] a = first.split("\\."), b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = part(a, i), y = part(b, i);
            // A smaller x means first is the older version. For example compare("1.2", "1.2.1")
            // reads the first as 1.2.0, and 0 < 1 gives orderedAscending.
            if (x != y) return x < y ? Result.orderedAscending : Result.orderedDescending;
        }
        return Result.orderedSame;
    }

    private static int part(String[] parts, int i) {
        try {
            // trim lets "1. 2" parse as 1 and 2. "1.2b" gives 0 for its second part.
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
