/*
 * Callback interface: an EventHandle that receives each Event through onEvent.
 */
package unnamed;

public interface EventHandler extends EventHandle {
    void onEvent(Event event);
}
