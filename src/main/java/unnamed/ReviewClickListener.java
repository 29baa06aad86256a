package unnamed;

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
		// The argument order is borrowed item href, catalog item href, then title.
		final Lambda3 onAddReviewListener = BorrowHistoryAdapter.getOnAddReviewListener(
				adapter);
		final String href = summary.href;
		// Each value is checked before the listener runs, so a null fails here instead of inside
		// the listener.
		Preconditions.checkExpressionNotNull(href, "borrowedItemSummary.href");
		final String href2 = summary.catalogItem.href;
		Preconditions.checkExpressionNotNull(href2, "borrowedItemSummary.catalogItem.href");
		final String title = summary.title;
		Preconditions.checkExpressionNotNull(title, "borrowedItemSummary.title");
		onAddReviewListener.invoke(href, href2, title);
	}
}
