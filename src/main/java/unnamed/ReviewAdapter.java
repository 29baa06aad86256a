/*
 * A RecyclerView adapter over a list it owns, which starts empty. Each row inflates
 * ItemListReviewsBinding and binds one Review through data binding. Nothing here calls a notify
 * method, so whoever appends through getReviews must tell the adapter itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.databinding.ItemListReviewsBinding;
import com.torberio.scoop.model.Review;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The reviews of RatingReviewActivity, one row each; the activity appends each page to reviews.
 * A row's report link hands the review id to reportListener.
 */
public final class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder> {
    public final Function1 reportListener;
    public final List<Review> reviews = new ArrayList<>();

    public ReviewAdapter(Function1 reportListener) {
        this.reportListener = reportListener;
    }

    /**
     * Returns the live list, not a copy. Changes to it change what getItemCount and
     * onBindViewHolder see.
     */
    public final List<Review> getReviews() {
        return reviews;
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReviewViewHolder(ItemListReviewsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder holder, int position) {
        holder.bind(reviews.get(position));
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    public final class ReviewViewHolder extends RecyclerView.ViewHolder {
        public final ItemListReviewsBinding binding;

        public ReviewViewHolder(ItemListReviewsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A recycled holder gets a new click listener on every bind, so the report link always
         * sends the id of the review shown now, not of one bound earlier.
         */
        public final void bind(final Review review) {
            binding.setReview(review);
            binding.txtReportReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reportListener.invoke(review.id);
                }
            });
            // Applies the bindings at once instead of on the next frame, so the row is measured
            // with the new review's content.
            binding.executePendingBindings();
        }
    }
}
