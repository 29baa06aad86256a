/*
 * Gson model of a user's item record, adding item fields to BaseModel; several Java names differ
 * from their keys: item_id is id, item_name is name, item_path is filePath, file_version is
 * fileKey and item_type is fileType.
 */
package com.torberio.scoop.model;

import com.torberio.scoop.model.base.BaseModel;
import com.google.gson.annotations.SerializedName;

public class UserItem extends BaseModel {

    @SerializedName("href_return") public String hrefReturn;
    @SerializedName("item_id") public long id;
    @SerializedName("edition_code") public String editionCode;
    @SerializedName("item_name") public String name;
    @SerializedName("cover_path") public String coverPath;
    @SerializedName("brand_id") public String brandId;
    @SerializedName("download_status") public int downloadStatus;
    @SerializedName("item_path") public String filePath;
    @SerializedName("file_version") public String fileKey;
    @SerializedName("item_type") public int fileType;
    @SerializedName("review_status") public boolean reviewStatus;
}
