/*
 * Getter and setter pairs for three fields, token, count and limit, with no logic of their own.
 */
package unnamed;

/**
 * Accessors of the stored SyncRecord ("AnalyticLogs"), in the place of the proxy interface that
 * Realm's annotation processor writes.
 */
public interface SyncRecordProxyInterface {
    void setToken(String token);
    String getToken();
    void setCount(int count);
    int getLimit();
    int getCount();
    void setLimit(int limit);
}
