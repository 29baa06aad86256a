/*
 * Three callbacks, two taking an int and one a String, with empty bodies for subclasses to
 * override.
 */
package unnamed;

public class EventSink {
    public void onIntEvent(int value) {
    }

    public void onStringEvent(String value) {
    }

    public void onOtherIntEvent(int value) {
    }
}
