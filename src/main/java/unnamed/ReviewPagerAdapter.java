/*
 * A ViewPager adapter that inflates each page from ItemPagerReviewsBinding when the pager asks for
 * it and removes the page when the pager drops it. A page's root view is both the view added to
 * the container and the key object returned to the pager, which is why isViewFromObject compares
 * by identity. The arrows only report a page and a direction; moving the pager is up to navigator.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.torberio.scoop.databinding.ItemPagerReviewsBinding;
import com.torberio.scoop.model.Review;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The review preview of the item detail: one page a review, with arrows that hand the page and
 * the direction (true: forward) to the navigator. The first page has no left arrow, the last no
 * right one.
 */
public final class ReviewPagerAdapter extends PagerAdapter {
    public final List<Review> reviews;
    public final Function2 navigator;

    public ReviewPagerAdapter(List<Review> reviews, Function2 navigator) {
        this.reviews = reviews;
        this.navigator = navigator;
    }

    @Override
    public int getCount() {
        return reviews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ItemPagerReviewsBinding binding = ItemPagerReviewsBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        binding.setReview(reviews.get(position));
        // With one review both flags are true and that page shows no arrow. With three reviews,
        // page 0 hides the left arrow and page 2 hides the right one.
        binding.setLeftGone(position == 0);
        binding.setRightGone(position == reviews.size() - 1);
        binding.arrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when the page is built, so each listener reports the index
                // of its own page.
                navigator.invoke(position, false);
            }
        });
        binding.arrowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigator.invoke(position, true);
            }
        });
        binding.executePendingBindings();
        // The pager expects instantiateItem to attach the view itself; destroyItem undoes this
        // with removeView.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
