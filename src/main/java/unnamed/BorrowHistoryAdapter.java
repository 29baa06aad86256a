/*
 * RecyclerView adapter that shows borrowed items, each bound through a data-binding row layout.
 * Items are added only by mutating the public list, which starts empty. onBindViewHolder binds a
 * summary, attaches two click listeners that forward to the constructor's callbacks, loads the
 * cover image and plays an enter animation. The lastPosition field is shared between binds and
 * picks that animation's direction. markReviewed changes matching items in place and then redraws
 * the whole list.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.databinding.ItemBorrowHistoryBinding;
import com.torberio.scoop.model.user.BorrowedItemSummary;

import java.util.ArrayList;
import java.util.List;

public final class BorrowHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Receives the catalog item href when a row is tapped.
	 */
	public final Function1<String, Unit> onClickListener;
	/**
	 * Receives the summary href, the catalog item href and the title, in that order, when the
	 * add-review control is tapped.
	 */
	public final Function3<String, String, String, Unit> onAddReviewListener;

	public final List<BorrowedItemSummary> items;
	/**
	 * Adapter position of the most recently bound row. Starting at -1 makes the first bind, at
	 * position 0, count as scrolling down.
	 */
	public int lastPosition;

	public BorrowHistoryAdapter(
			final Function1<? super String, Unit> onClickListener,
			final Function3<? super String, ? super String, ? super String, Unit> onAddReviewListener
	) {
		super();

		Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
		Intrinsics.checkNotNullParameter(onAddReviewListener, "onAddReviewListener");

		this.onClickListener = (Function1<String, Unit>) onClickListener;
		this.onAddReviewListener = (Function3<String, String, String, Unit>) onAddReviewListener;

		this.lastPosition = -1;

		this.items = new ArrayList<>();
	}

	/**
	 * Static accessors through which ReviewClickListener and ItemClickListener reach the
	 * callbacks.
	 */
	public static final Function3 getOnAddReviewListener(final BorrowHistoryAdapter adapter) {
		return adapter.onAddReviewListener;
	}

	public static final Function1 getOnClickListener(final BorrowHistoryAdapter adapter) {
		return adapter.onClickListener;
	}

	/**
	 * Change `reviewStatus` to true
	 *
	 * @param id
	 * 		Borrowed item id
	 */
	public final void markReviewed(final long id) {
		// Every summary whose details.id matches is marked, so duplicates are all updated. When
		// nothing matches, the list is unchanged but the refresh below still runs.
		for (final BorrowedItemSummary borrowedItemSummary : items) {
			if (borrowedItemSummary.details.id == id) {
				// only set true if the id matched
				borrowedItemSummary.reviewStatus = Boolean.TRUE;
			}
		}

		// Rebinds every visible row, which also runs the animation direction logic again.
		notifyDataSetChanged();
	}

	public final List<BorrowedItemSummary> getItems() {
		return items;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
		Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

		final BorrowedItemSummary borrowedSummary = items.get(position);
		// The cast holds because onCreateViewHolder creates only BorrowHistoryViewHolder
		// instances.
		final BorrowHistoryViewHolder holder = (BorrowHistoryViewHolder) viewHolder;
		final ItemBorrowHistoryBinding binding = holder.getBinding();

		holder.bind(borrowedSummary);

		// New listeners are made on each bind, so a recycled row reports the summary it currently
		// shows.
		binding.getRoot().setOnClickListener(new ItemClickListener(holder, this, borrowedSummary, position));
		binding.txtAddReview.setOnClickListener(new ReviewClickListener(holder, this, borrowedSummary, position));

		final String href = borrowedSummary.coverImage.href;
		// CoverImageCallback measures the cover view again when loading completes.
		binding.coverImage.setImageUrl(href, null, new CoverImageCallback(binding));

		final View root = binding.getRoot();
		Intrinsics.checkNotNullExpressionValue(root, "root");
		// Example: binding position 5 after lastPosition 4 loads scroll_down, and binding position
		// 3 after lastPosition 5 loads scroll_up. Equal positions also load scroll_up.
		final Animation animation = AnimationUtils.loadAnimation(
				root.getContext(),
				(position > lastPosition) ? R.anim.scroll_down : R.anim.scroll_up
		);
		final View itemView = holder.itemView;
		Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
		itemView.setAnimation(animation);
		// Records the holder's adapter position for the next bind's direction check.
		lastPosition = holder.getAdapterPosition();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");

		final ItemBorrowHistoryBinding itemBorrowHistoryBinding = ItemBorrowHistoryBinding.inflate(
				LayoutInflater.from(parent.getContext()),
				parent,
				false
		);
		Intrinsics.checkNotNullExpressionValue(itemBorrowHistoryBinding, "ItemBorrowHistoryBinding\u2026.context), parent, false)");

		return new BorrowHistoryViewHolder(itemBorrowHistoryBinding);
	}

	@Override
	public void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) {
		Intrinsics.checkNotNullParameter(holder, "holder");

		super.onViewDetachedFromWindow(holder);
		// Clears any running enter animation so the view doesn't carry it when it is reused.
		holder.itemView.clearAnimation();
	}

	public static final class BorrowHistoryViewHolder extends RecyclerView.ViewHolder {

		public final ItemBorrowHistoryBinding binding;

		public final ItemBorrowHistoryBinding getBinding() {
			return binding;
		}

		public BorrowHistoryViewHolder(final ItemBorrowHistoryBinding binding) {
			super(binding.getRoot());

			Intrinsics.checkNotNullParameter(binding, "binding");

			this.binding = binding;
		}

		public final void bind(final BorrowedItemSummary borrowedItemSummary) {
			Intrinsics.checkNotNullParameter(borrowedItemSummary, "borrowedItemSummary");

			// executePendingBindings applies the new variable at once instead of on the next
			// frame, so the row shows the right data before it is drawn.
			binding.setBorrowedItemSummary(borrowedItemSummary);
			binding.executePendingBindings();
		}
	}
}
