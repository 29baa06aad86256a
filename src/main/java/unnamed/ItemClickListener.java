/*
 * Row click handler for the borrow history list that sends the summary's catalog item href to the
 * adapter's click callback.
 */
package unnamed;

import android.view.View;

import com.torberio.scoop.model.user.BorrowedItemSummary;

public final class ItemClickListener implements View.OnClickListener {

	public final BorrowHistoryAdapter adapter;
	public final BorrowedItemSummary summary;

	public ItemClickListener(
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
		// The href is read at click time from the summary captured at bind time.
		BorrowHistoryAdapter.getOnClickListener(adapter).invoke(summary.catalogItem.href);
	}

}
