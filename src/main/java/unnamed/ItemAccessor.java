/*
 * Declares get and set pairs for the stored item's fields: text such as title, author and isbn,
 * numbers such as volume, status and version, the availability flag and the long id.
 * Implementations only hold the values; nothing here checks or converts them.
 */
package unnamed;

/**
 * Accessors of the stored Item, in the place of the proxy interface that Realm's annotation processor
 * writes.
 */
public interface ItemAccessor {
    String getAuthor();
    void setAuthor(String author);
    boolean isAvailable();
    void setAvailable(boolean available);
    int getCatalogId();
    void setCatalogId(int catalogId);
    String getCoverUrl();
    void setCoverUrl(String coverUrl);
    String getDescription();
    void setDescription(String description);
    long getId();
    void setId(long id);
    int getVolume();
    void setVolume(int volume);
    int getStatus();
    void setStatus(int status);
    String getTitle();
    void setTitle(String title);
    String getPublisher();
    void setPublisher(String publisher);
    int getVersion();
    void setVersion(int version);
    String getIsbn();
    void setIsbn(String isbn);
    int getOrganizationId();
    void setOrganizationId(int organizationId);
}
