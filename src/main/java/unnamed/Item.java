/*
 * A Realm-stored catalog item keyed by itemId that is also Serializable and implements
 * ItemAccessor. Its fields are public and also reached through the getters and setters, which read
 * and write them directly. Some accessor names differ from the field they use: getId and setId
 * work on itemId, getHref returns hrefReturn and getThumbnailPath returns coverPath.
 */
package unnamed;

import java.io.Serializable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Item extends RealmObject implements Serializable, ItemAccessor {

	/**
	 * itemId is a long, while catalogId and organizationId are ints; AnalyticsManager looks items up
	 * by this long id.
	 */
	@PrimaryKey
	public long itemId;
	public String title;
	public String author;
	public String publisher;
	public int volume;
	public int version;
	public String isbn;
	public String description;
	public String coverUrl;
	public int status;
	public boolean available;
	/**
	 * organizationId and catalogId are copied into every item-based analytics event by
	 * AnalyticsManager.createItemAnalytics.
	 */
	public int organizationId;
	public int catalogId;
	public String hrefReturn;
	public String filePath;
	public String coverPath;
	// The downloaded item as the readers and the collection read it back (UserItem's fields).
	public String name;
	public int brandId;
	public String fileKey;
	public int fileType;
	public int downloadStatus;
	public String editionCode;
	public boolean reviewStatus;

	public Item() {
		// managed proxies need their object context set up
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	@Override
	public String getAuthor() {
		return author;
	}

	@Override
	public void setAuthor(String author) {
		this.author = author;
	}

	@Override
	public boolean isAvailable() {
		return available;
	}

	@Override
	public void setAvailable(boolean available) {
		this.available = available;
	}

	@Override
	public int getCatalogId() {
		return catalogId;
	}

	@Override
	public void setCatalogId(int catalogId) {
		this.catalogId = catalogId;
	}

	@Override
	public String getCoverUrl() {
		return coverUrl;
	}

	@Override
	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the same value as getItemId; setId changes the primary key field.
	 */
	@Override
	public long getId() {
		return itemId;
	}

	@Override
	public void setId(long id) {
		this.itemId = id;
	}

	@Override
	public int getVolume() {
		return volume;
	}

	@Override
	public void setVolume(int volume) {
		this.volume = volume;
	}

	@Override
	public int getStatus() {
		return status;
	}

	@Override
	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String getPublisher() {
		return publisher;
	}

	@Override
	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	@Override
	public int getVersion() {
		return version;
	}

	@Override
	public void setVersion(int version) {
		this.version = version;
	}

	@Override
	public String getIsbn() {
		return isbn;
	}

	@Override
	public void setIsbn(String isbn) {
		this.isbn = isbn;
	}

	@Override
	public int getOrganizationId() {
		return organizationId;
	}

	@Override
	public void setOrganizationId(int organizationId) {
		this.organizationId = organizationId;
	}

	public long getItemId() {
		return itemId;
	}

	/**
	 * Returns hrefReturn; there is no field named href.
	 */
	public String getHref() {
		return hrefReturn;
	}

	public String getFilePath() {
		return filePath;
	}

	/**
	 * Returns coverPath, a separate field from coverUrl, which getCoverUrl returns.
	 */
	public String getThumbnailPath() {
		return coverPath;
	}
}
