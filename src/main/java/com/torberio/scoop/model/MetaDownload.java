/*
 * Download metadata from key, file_type and old_style_key; getFileTypeCode maps the type string to
 * an integer code.
 */
package com.torberio.scoop.model;

import com.torberio.scoop.model.base.BaseModel;
import com.google.gson.annotations.SerializedName;

public class MetaDownload extends BaseModel {

    @SerializedName("key") public String key;
    @SerializedName("file_type") public String fileType;
    @SerializedName("old_style_key") public String oldStyleKey;

    // default type
    public final String PDF = "pdf";
    public final String EPUB = "epub";


    public int getFileTypeCode(){
        // Null yields 0, "pdf" in any letter case 1, and every other value, "epub" or not, 2.
        if (fileType == null){
            return 0;
        }else if (fileType.equalsIgnoreCase(PDF)){
            // as PDF
            return 1;
        }else{
            // as EPUB
            return 2;
        }
    }
}
