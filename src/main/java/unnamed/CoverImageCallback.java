/*
 * Completion listener for a cover image load: when the image arrives, it measures the row's cover
 * ImageView again using the view's current measured width and height.
 */
package unnamed;

import android.widget.ImageView;
import com.github.snowdream.android.widget.SmartImageTask;

import com.torberio.scoop.databinding.ItemBorrowHistoryBinding;

public final class CoverImageCallback extends SmartImageTask.OnCompleteListener {

	public final ItemBorrowHistoryBinding binding;

	public CoverImageCallback(final ItemBorrowHistoryBinding binding) {
		super();

		this.binding = binding;
	}

	@Override
	public void onComplete() {
		final ImageView coverImage = binding.coverImage;

		coverImage.measure(coverImage.getMeasuredWidth(), coverImage.getMeasuredHeight());
	}
}
