/*
 * Click handler for a row's add-review control. It passes the borrowed item's own href, its
 * catalog item's href and its title, in that order, to the adapter's review callback.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.torberio.scoop.model.user.BorrowedItemSummary;

public final class ReviewClickListener implements View.OnClickListener {

	public final BorrowHistoryAdapter adapter;
	public final BorrowedItemSummary summary;

	public ReviewClickListener(
			final BorrowHistoryAdapter.BorrowHistoryViewHolder viewHolder,
			final BorrowHistoryAdapter adapter,
			final BorrowedItemSummary summary,
			final int position
	) {
		this.adapter = adapter;
		this.summary = summary;
	}

	@Override
	public final void onClick(final View it) {
		final Function3 onAddReviewListener = BorrowHistoryAdapter.getOnAddReviewListener(
				adapter);
		final String href = summary.href;
		// Each value is null-checked before the callback runs, so a summary missing any of the
		// three throws and the callback is not called.
		Intrinsics.checkNotNullExpressionValue(href, "borrowedItemSummary.href");
		final String href2 = summary.catalogItem.href;
		Intrinsics.checkNotNullExpressionValue(href2, "borrowedItemSummary.catalogItem.href");
		final String title = summary.title;
		Intrinsics.checkNotNullExpressionValue(title, "borrowedItemSummary.title");
		onAddReviewListener.invoke(href, href2, title);
	}
}
