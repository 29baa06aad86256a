/*
 * Supplies timestamps from System.nanoTime through one shared singleton instance.
 */
package unnamed;

public final class SystemNanoClock extends TimestampSource {
   public static final SystemNanoClock INSTANCE = new SystemNanoClock();

   @Override
   public long getTimestamp() {
      return System.nanoTime();
   }
}
