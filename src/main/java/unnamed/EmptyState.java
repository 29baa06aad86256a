/*
 * Immutable Loadable with no result: getResult always returns null, and isLoaded reports the flag
 * given at construction.
 */
package unnamed;

public final class EmptyState implements Loadable {
   public final boolean active;

   @Override
   public String toString() {
      // Prints Empty{Active} when the flag is true and Empty{New} otherwise.
      StringBuilder fmt = (new StringBuilder()).append("Empty{");
      String state;
      if (this.isLoaded()) {
         state = "Active";
      } else {
         state = "New";
      }

      return fmt.append(state).append('}').toString();
   }

   @Override
   public ListNode getResult() {
      return null;
   }

   @Override
   public boolean isLoaded() {
      return this.active;
   }

   public EmptyState(boolean active) {
      this.active = active;
   }
}
