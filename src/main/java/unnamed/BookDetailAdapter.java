/*
 * Supplies an expandable list with three fixed groups, each holding one child row: summary text,
 * book information and reviews. Group titles come from a string array resource, indexed by group
 * position. Every group and child view is inflated fresh on each call, and convertView is never
 * reused. A text field is filled only when its value is non-blank, or positive for the page count,
 * so otherwise the layout's own default text shows. The review row builds a pager over the current
 * reviews, and its "show all" click calls allReviewListener. The three setters only store values
 * and do not call notifyDataSetChanged, so new values appear only once the list rebuilds the child
 * view.
 */
package unnamed;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.databinding.ItemDetailReviewBinding;
import com.torberio.scoop.model.Review;
import com.torberio.scoop.view.WrapContentViewPager;

import java.util.List;

public final class BookDetailAdapter extends BaseExpandableListAdapter {


    /**
     * Called with no arguments when the "show all reviews" text in the review row is tapped.
     */
    public final Function0<Unit> allReviewListener;

    public final void setReviews(List<Review> reviews) {
        // Throws if reviews is null, so the review pager never receives a null list.
        Intrinsics.checkParameterIsNotNull(reviews, "<set-?>");
        this.reviews = reviews;
    }

    public final void setEmptyReview(boolean emptyReview) {
        this.emptyReview = emptyReview;
    }

    public final void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    /**
     * Starts as an empty list so the review row can build its pager before setReviews is ever
     * called.
     */
    public List<Review> reviews = CollectionsKt.emptyList();
    /**
     * Defaults to true, so the review binding is told there are no reviews until setEmptyReview
     * says otherwise.
     */
    public boolean emptyReview = true;

    public String summary;

    public String authors;

    public String publisher;

    public String category;

    public String fileSize;

    public int pageCount;

    /**
     * Stays -1 until setReviewCount is called, and is passed to the review binding unchanged.
     */
    public int reviewCount = -1;

    public BookDetailAdapter(String summary, String authors, String publisher, String category, String fileSize, int pageCount, Function0<Unit> allReviewListener) {
        Intrinsics.checkParameterIsNotNull(fileSize, "fileSize");
        Intrinsics.checkParameterIsNotNull(allReviewListener, "allReviewListener");
        this.summary = summary;
        this.authors = authors;
        this.publisher = publisher;
        this.category = category;
        this.fileSize = fileSize;
        this.pageCount = pageCount;
        this.allReviewListener = allReviewListener;
    }

    /**
     * Static accessor that the anonymous click listener in getChildView uses to reach the
     * callback.
     */
    public static final Function0 getAllReviewListener(BookDetailAdapter adapter) {
        return adapter.allReviewListener;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group, whatever its position, has exactly one child row.
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public int getGroupCount() {
        // Must match the three branches 0, 1 and 2 in getChildView. The group-title string array
        // also needs at least three entries, or getGroup's list lookup throws for a missing index.
        return 3;
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        // Returns an empty placeholder, because child content is built from the adapter's fields
        // in getChildView.
        return "";
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    @Override
    public String getGroup(int groupPosition) {
        // Reads the string array through the application-wide context on every call. For example,
        // groupPosition 1 returns the array's second entry.
        Context context = AppDelegate.appContext;
        Intrinsics.checkExpressionValueIsNotNull(context, "AppDelegate.context");
        String[] stringArray = context.getResources().getStringArray(R.array.eperpus_detail_group);
        Intrinsics.checkExpressionValueIsNotNull(stringArray, "AppDelegate.context.reso…ray.eperpus_detail_group)");
        return (String) ArraysKt.asList(stringArray).get(groupPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new group view is inflated on every call, and the supplied convertView is ignored.
        View groupView = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.item_detail_group, parent, false);
        View groupTitleView = groupView.findViewById(R.id.text_view_group);
        Intrinsics.checkExpressionValueIsNotNull(groupTitleView, "view.findViewById<TextView>(R.id.text_view_group)");
        ((TextView) groupTitleView).setText(getGroup(groupPosition));
        // Switches the indicator icon between the less and more icons depending on whether the
        // group is expanded.
        if (isExpanded) {
            ((ImageView) groupView.findViewById(R.id.image_view_indicator)).setImageResource(R.drawable.ic_expand_less);
        } else {
            ((ImageView) groupView.findViewById(R.id.image_view_indicator)).setImageResource(R.drawable.ic_expand_more);
        }
        Intrinsics.checkExpressionValueIsNotNull(groupView, "view");
        return groupView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Stays null, and is returned as null, when groupPosition is outside 0 to 2.
        View childView = null;
        LayoutInflater inflater = LayoutInflater.from(parent != null ? parent.getContext() : null);
        // Position 0 builds the summary row, 1 the information row and 2 the review row.
        if (groupPosition != 0) {
            if (groupPosition != 1) {
                if (groupPosition == 2) {
                    ItemDetailReviewBinding binding = ItemDetailReviewBinding.inflate(inflater, parent, false);
                    Intrinsics.checkExpressionValueIsNotNull(binding, "ItemDetailReviewBinding.…tInflater, parent, false)");
                    // Passes the review state to the binding, so the layout's binding expressions
                    // decide how an empty list and the count are shown.
                    binding.setIsEmptyReview(this.emptyReview);
                    binding.setReviewCount(this.reviewCount);
                    WrapContentViewPager reviewPager = binding.reviewPager;
                    // Each call creates a new pager adapter over the current reviews list. The
                    // navigator holds this same pager, so its page moves act on this row.
                    reviewPager.setAdapter(new ReviewPagerAdapter(this.reviews, new ReviewPageNavigator(reviewPager)));

                    binding.txtShowAllReviews.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    // Looks up the callback through the static accessor and runs
                                    // it on each tap.
                                    getAllReviewListener(BookDetailAdapter.this).invoke();
                                }
                            });

                    // Applies the pending binding values right away, so the returned row already
                    // reflects emptyReview and reviewCount when it is measured.
                    binding.executePendingBindings();
                    childView = binding.getRoot();
                }
            } else {
                // Information row: each field below is set only when it has a usable value,
                // otherwise the layout's text is kept.
                childView = inflater.inflate(R.layout.item_detail_information, parent, false);
                String authors = this.authors;
                if (!(authors == null || StringsKt.isBlank(authors))) {
                    View authorsView = childView.findViewById(R.id.text_view_authors);
                    Intrinsics.checkExpressionValueIsNotNull(authorsView, "view.findViewById<TextVi…>(R.id.text_view_authors)");
                    ((TextView) authorsView).setText(this.authors);
                }
                String publisher = this.publisher;
                if (!(publisher == null || StringsKt.isBlank(publisher))) {
                    View publisherView = childView.findViewById(R.id.text_view_publisher);
                    Intrinsics.checkExpressionValueIsNotNull(publisherView, "view.findViewById<TextVi…R.id.text_view_publisher)");
                    ((TextView) publisherView).setText(this.publisher);
                }
                String category = this.category;
                if (!(category == null || StringsKt.isBlank(category))) {
                    View categoryView = childView.findViewById(R.id.text_view_category);
                    Intrinsics.checkExpressionValueIsNotNull(categoryView, "view.findViewById<TextVi…(R.id.text_view_category)");
                    ((TextView) categoryView).setText(this.category);
                }
                // Only a positive page count is shown. For example, a pageCount of 0 leaves the
                // pages field with its layout text.
                if (this.pageCount > 0) {
                    View pagesView = childView.findViewById(R.id.text_view_pages);
                    Intrinsics.checkExpressionValueIsNotNull(pagesView, "view.findViewById<TextView>(R.id.text_view_pages)");
                    ((TextView) pagesView).setText(String.valueOf(this.pageCount));
                }
                // fileSize cannot be null here because the constructor rejects null, so only
                // blankness is tested.
                if (!StringsKt.isBlank(this.fileSize)) {
                    View fileSizeView = childView.findViewById(R.id.txtFileSize);
                    Intrinsics.checkExpressionValueIsNotNull(fileSizeView, "view.findViewById<TextView>(R.id.txtFileSize)");
                    ((TextView) fileSizeView).setText(this.fileSize);
                }
            }
        } else {
            // Summary row: the description is set only when summary is neither null nor blank.
            childView = inflater.inflate(R.layout.item_detail_summary, parent, false);
            String summary = this.summary;
            if (!(summary == null || StringsKt.isBlank(summary))) {
                View descriptionView = childView.findViewById(R.id.text_view_description);
                Intrinsics.checkExpressionValueIsNotNull(descriptionView, "view.findViewById<TextVi…id.text_view_description)");
                ((TextView) descriptionView).setText(this.summary);
            }
        }
        return childView;
    }


}
