/*
 * Maps a layout resource id and an inflated root view to the generated data binding class for that
 * layout. The static table turns each of the 32 layout ids into a local index from 1 to 32.
 * getDataBinder switches on that index, compares the root view's tag with the one string expected
 * for that layout and builds the matching BindingImpl. Layouts not in the table give null, telling
 * the caller this mapper has no binding for them. A missing or wrong tag on a known layout throws
 * instead.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.databinding.ActivityAboutBindingImpl;
import com.torberio.scoop.databinding.ActivityAddReviewBindingImpl;
import com.torberio.scoop.databinding.ActivityBookmarklistBindingImpl;
import com.torberio.scoop.databinding.ActivityBorrowedHistoryBindingImpl;
import com.torberio.scoop.databinding.ActivityCategoriesBindingImpl;
import com.torberio.scoop.databinding.ActivityChangePasswordBindingImpl;
import com.torberio.scoop.databinding.ActivityDetailBindingImpl;
import com.torberio.scoop.databinding.ActivityLibraryBindingImpl;
import com.torberio.scoop.databinding.ActivityLoginBindingImpl;
import com.torberio.scoop.databinding.ActivityProfileBindingImpl;
import com.torberio.scoop.databinding.ActivityRatingReviewBindingImpl;
import com.torberio.scoop.databinding.ActivityRegisterBindingImpl;
import com.torberio.scoop.databinding.ActivityRegisterTperpusBindingImpl;
import com.torberio.scoop.databinding.ActivitySearchResultBindingImpl;
import com.torberio.scoop.databinding.ActivityTcsAndPrivacyPolicyBindingImpl;
import com.torberio.scoop.databinding.ActivityWatchlistBindingImpl;
import com.torberio.scoop.databinding.BookmarkListItemBindingImpl;
import com.torberio.scoop.databinding.CollectionLayoutBindingImpl;
import com.torberio.scoop.databinding.FragmentInternalContentBindingImpl;
import com.torberio.scoop.databinding.FragmentLibraryBindingImpl;
import com.torberio.scoop.databinding.ItemBorrowHistoryBindingImpl;
import com.torberio.scoop.databinding.ItemCategoryListBindingImpl;
import com.torberio.scoop.databinding.ItemCurrentBorrowedBindingImpl;
import com.torberio.scoop.databinding.ItemDetailReviewBindingImpl;
import com.torberio.scoop.databinding.ItemLibraryListBindingImpl;
import com.torberio.scoop.databinding.ItemListDownloadedUseritemBindingImpl;
import com.torberio.scoop.databinding.ItemListDynamicGridBindingImpl;
import com.torberio.scoop.databinding.ItemListRatingBindingImpl;
import com.torberio.scoop.databinding.ItemListReviewsBindingImpl;
import com.torberio.scoop.databinding.ItemPagerReviewsBindingImpl;
import com.torberio.scoop.databinding.ItemSearchResultBindingImpl;
import com.torberio.scoop.databinding.SplashScreenBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Keyed by R.layout id, with the case number in getDataBinder as the value; the initial
     * capacity of 32 matches the 32 entries put below. A missing key reads back as 0, the
     * SparseIntArray default, which is why no entry uses 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(32);

    static {
        // Each value must equal the case label that builds that layout's binding; for example,
        // R.layout.activity_about is stored as 1, and case 1 checks its tag. Adding a layout needs
        // a put here and a case below. A put with no case falls through the switch, and
        // getDataBinder returns null.
        layoutIds.put(R.layout.activity_about, 1);
        layoutIds.put(R.layout.activity_add_review, 2);
        layoutIds.put(R.layout.activity_bookmarklist, 3);
        layoutIds.put(R.layout.activity_borrowed_history, 4);
        layoutIds.put(R.layout.activity_categories, 5);
        layoutIds.put(R.layout.activity_change_password, 6);
        layoutIds.put(R.layout.activity_detail, 7);
        layoutIds.put(R.layout.activity_library, 8);
        layoutIds.put(R.layout.activity_login, 9);
        layoutIds.put(R.layout.activity_profile, 10);
        layoutIds.put(R.layout.activity_rating_review, 11);
        layoutIds.put(R.layout.activity_register, 12);
        layoutIds.put(R.layout.activity_register_tperpus, 13);
        layoutIds.put(R.layout.activity_search_result, 14);
        layoutIds.put(R.layout.activity_tcs_and_privacy_policy, 15);
        layoutIds.put(R.layout.activity_watchlist, 16);
        layoutIds.put(R.layout.bookmark_list_item, 17);
        layoutIds.put(R.layout.collection_layout, 18);
        layoutIds.put(R.layout.fragment_internal_content, 19);
        layoutIds.put(R.layout.fragment_library, 20);
        layoutIds.put(R.layout.item_borrow_history, 21);
        layoutIds.put(R.layout.item_category_list, 22);
        layoutIds.put(R.layout.item_current_borrowed, 23);
        layoutIds.put(R.layout.item_detail_review, 24);
        layoutIds.put(R.layout.item_library_list, 25);
        layoutIds.put(R.layout.item_list_downloaded_useritem, 26);
        layoutIds.put(R.layout.item_list_dynamic_grid, 27);
        layoutIds.put(R.layout.item_list_rating, 28);
        layoutIds.put(R.layout.item_list_reviews, 29);
        layoutIds.put(R.layout.item_pager_reviews, 30);
        layoutIds.put(R.layout.item_search_result, 31);
        layoutIds.put(R.layout.splash_screen, 32);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Reports one dependency mapper, from the androidx databinding base adapters library,
        // alongside this one; a new list is built on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Unknown layout ids read back as 0 and go straight to the final return null; only ids in
        // the table reach the tag checks.
        int id = layoutIds.get(layoutId);
        if(id > 0) {
            // The tag is checked before the switch, so any known layout whose root view has no tag
            // fails with RuntimeException.
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with equals, so the match is exact and case sensitive. A
            // mismatch throws IllegalArgumentException quoting the received tag rather than
            // returning null.
            switch(id) {
                case  1: {
                    // Trace: layoutId R.layout.activity_about gives id 1. A root tagged
                    // "layout/activity_about_0" yields a new ActivityAboutBindingImpl built on
                    // bindingComponent and that view. A root tagged "layout/activity_login_0"
                    // throws here, even though activity_login is itself a known layout.
                    if ("layout/activity_about_0".equals(tag)) {
                        return new ActivityAboutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_add_review_0".equals(tag)) {
                        return new ActivityAddReviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_review is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_bookmarklist_0".equals(tag)) {
                        return new ActivityBookmarklistBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bookmarklist is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_borrowed_history_0".equals(tag)) {
                        return new ActivityBorrowedHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_borrowed_history is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_categories_0".equals(tag)) {
                        return new ActivityCategoriesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_categories is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_change_password_0".equals(tag)) {
                        return new ActivityChangePasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/activity_detail_0".equals(tag)) {
                        return new ActivityDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/activity_library_0".equals(tag)) {
                        return new ActivityLibraryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_library is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/activity_profile_0".equals(tag)) {
                        return new ActivityProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/activity_rating_review_0".equals(tag)) {
                        return new ActivityRatingReviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rating_review is invalid. Received: " + tag);
                }
                case  12: {
                    // activity_register (12) and activity_register_tperpus (13) share a prefix,
                    // but equals is exact. A view tagged "layout/activity_register_tperpus_0"
                    // passed under activity_register's id throws here instead of binding as the
                    // shorter layout.
                    if ("layout/activity_register_0".equals(tag)) {
                        return new ActivityRegisterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/activity_register_tperpus_0".equals(tag)) {
                        return new ActivityRegisterTperpusBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_register_tperpus is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/activity_search_result_0".equals(tag)) {
                        return new ActivitySearchResultBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/activity_tcs_and_privacy_policy_0".equals(tag)) {
                        return new ActivityTcsAndPrivacyPolicyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tcs_and_privacy_policy is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/activity_watchlist_0".equals(tag)) {
                        return new ActivityWatchlistBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_watchlist is invalid. Received: " + tag);
                }
                // From 17 onward come the layouts whose names do not start with activity_: list
                // items, fragments, a collection layout and the splash screen. They follow the
                // same one-tag rule.
                case  17: {
                    if ("layout/bookmark_list_item_0".equals(tag)) {
                        return new BookmarkListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bookmark_list_item is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/collection_layout_0".equals(tag)) {
                        return new CollectionLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for collection_layout is invalid. Received: " + tag);
                }
                // Fragment layouts 19 and 20 are bound the same way as activities: the mapper sees
                // only the root view and its tag, not what inflated it.
                case  19: {
                    if ("layout/fragment_internal_content_0".equals(tag)) {
                        return new FragmentInternalContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_internal_content is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/fragment_library_0".equals(tag)) {
                        return new FragmentLibraryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
                }
                // Each call builds a fresh binding object and keeps no reference to it. The only
                // state this mapper holds is the static table, shared by all instances.
                case  21: {
                    if ("layout/item_borrow_history_0".equals(tag)) {
                        return new ItemBorrowHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_borrow_history is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/item_category_list_0".equals(tag)) {
                        return new ItemCategoryListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category_list is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/item_current_borrowed_0".equals(tag)) {
                        return new ItemCurrentBorrowedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_current_borrowed is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/item_detail_review_0".equals(tag)) {
                        return new ItemDetailReviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_detail_review is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/item_library_list_0".equals(tag)) {
                        return new ItemLibraryListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_library_list is invalid. Received: " + tag);
                }
                // Binding class names follow the layout name: item_list_downloaded_useritem builds
                // ItemListDownloadedUseritemBindingImpl. Renaming a layout means changing its
                // R.layout key, tag string, error text and class here together.
                case  26: {
                    if ("layout/item_list_downloaded_useritem_0".equals(tag)) {
                        return new ItemListDownloadedUseritemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_downloaded_useritem is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/item_list_dynamic_grid_0".equals(tag)) {
                        return new ItemListDynamicGridBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_dynamic_grid is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/item_list_rating_0".equals(tag)) {
                        return new ItemListRatingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_rating is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/item_list_reviews_0".equals(tag)) {
                        return new ItemListReviewsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_list_reviews is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/item_pager_reviews_0".equals(tag)) {
                        return new ItemPagerReviewsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pager_reviews is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/item_search_result_0".equals(tag)) {
                        return new ItemSearchResultBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
                }
                // 32 is the highest index, so a new layout would take 33 here and in the table.
                // The table's capacity of 32 is only an initial size, since SparseIntArray grows
                // as entries are put.
                case  32: {
                    if ("layout/splash_screen_0".equals(tag)) {
                        return new SplashScreenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for splash_screen is invalid. Received: " + tag);
                }
            }
        }
        // Reached for layouts not in the table and for any table value that has no case. A known
        // layout with a matching tag never gets here, because every case either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the table lookup, so no tag is read.
        if(views == null || views.length == 0) {
            return null;
        }
        // For a known layout only the first view's tag is checked. No case builds a binding from
        // several root views, so every path returns null; the only other outcome is the
        // RuntimeException for a missing tag.
        int id = layoutIds.get(layoutId);
        if(id > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Layouts by root tag and variable names by id, which DataBinderMapper declares; nothing in the
     * app asks for them, and neither table is kept here, so these answer "not this mapper's".
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
