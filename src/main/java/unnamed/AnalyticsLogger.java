/*
 * addEntry appends a new Entry to the shared instance's ArrayList, which is not synchronized, so
 * concurrent callers need their own locking.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AnalyticsLogger {

    public static AnalyticsLogger instance = new AnalyticsLogger();
    public List<Entry> entries = new ArrayList<Entry>();

    public static AnalyticsLogger getInstance() {
        return instance;
    }

    public void addEntry(String name) {
        entries.add(new Entry(name));
    }

    public static class Entry {

        public Entry(String name) {
            new Date().getTime();
        }

    }
}
