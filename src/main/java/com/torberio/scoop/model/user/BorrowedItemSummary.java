/*
 * Models a borrowed item as Gson reads it from API JSON and formats its dates and author line for
 * display. Most fields start with non-null defaults, so a missing JSON key leaves an empty list, a
 * new Date or an empty href object instead of null; fileSize, newTitle and newSubtitle have no
 * default. getAuthorsText falls back to the vendor's title when there are no authors, and
 * formatExpires chooses a 12- or 24-hour pattern from the device setting.
 */
package com.torberio.scoop.model.user;

import android.text.format.DateFormat;

import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.model.Author;
import com.torberio.scoop.model.Details;
import com.torberio.scoop.model.Vendor;
import com.torberio.scoop.model.util.ImplicitHref;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.CommonUtilsKt;
import unnamed.TextFormatter;

public class BorrowedItemSummary extends ImplicitHref {

    @SerializedName("file_size")
    public String fileSize;

    @SerializedName("authors")
    public List<Author> authors = new ArrayList<>();

    @SerializedName("borrowing_start_time")
    public Date borrowingStartTime = new Date();

    /**
     * Without SerializedName, Gson maps this field by its own name under the default naming
     * policy.
     */
    public ImplicitHref catalog = new ImplicitHref();

    @SerializedName("catalog_item")
    public ImplicitHref catalogItem = new ImplicitHref();

    @SerializedName("cover_image")
    public ImplicitHref coverImage = new ImplicitHref();

    @SerializedName("currently_available")
    public int currentlyAvailable = 0;

    @SerializedName("details")
    public Details details = new Details();

    @SerializedName("expires")
    public Date expires = new Date();

    @SerializedName("vendor")
    public Vendor vendor = new Vendor();

    @SerializedName("new_title")
    public String newTitle;

    @SerializedName("new_subtitle")
    public String newSubtitle;

    @SerializedName("review_status")
    public Boolean reviewStatus = false;

    public String formatBorrowingStartTime() {
        return CommonUtilsKt.formatFromIsoDate(borrowingStartTime, "dd MMM yyyy");
    }

    public String getAuthorsText() {
        String authorsText = "";

        // Example: authors titled A and B give "A, B"; with no authors the vendor title is used,
        // and either result is passed to TextFormatter.removeTrailingChars with "." as the
        // character set.
        if (!this.authors.isEmpty()) {
            for (Author author : this.authors) {

                if (authorsText.isEmpty())
                    authorsText = author.title;
                else
                    authorsText += String.format(", %s", author.title);
            }
        } else {
            authorsText = this.vendor.title;
        }

        return TextFormatter.removeTrailingChars(authorsText, ".".toCharArray());
    }

    public String formatExpires() {
        String format;
        // A 12-hour device gets "hh" with the "aaa" AM/PM marker; otherwise "HH" gives hours 0 to
        // 23 with no marker.
        if (!DateFormat.is24HourFormat(AppDelegate.getAppContext())) {
            format = "dd MMM yyyy hh:mm aaa";
        } else {
            format = "dd MMM yyyy HH:mm";
        }
        return CommonUtilsKt.formatFromIsoDate(expires, format);
    }
}
