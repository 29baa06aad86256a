/*
 * Completion listener for a SmartImageTask that runs measure on a grid row's cover ImageView. It
 * reads the view's current measured width and height from the binding. WatchlistAdapter attaches a
 * new one for each row it binds.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;
import com.github.snowdream.android.widget.SmartImageTask;

import com.torberio.scoop.databinding.ItemListDynamicGridBinding;

public final class CoverImageMeasureCallback extends SmartImageTask.OnCompleteListener {
    public final ItemListDynamicGridBinding binding;

    public CoverImageMeasureCallback(ItemListDynamicGridBinding itemListDynamicGridBinding) {
        this.binding = itemListDynamicGridBinding;
    }

    // Re-measures the cover with its current size once the image is in.
    @Override
    public void onComplete() {
        ImageView imageView = this.binding.coverImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "coverImage");
        int measuredWidth = imageView.getMeasuredWidth();
        ImageView imageView2 = this.binding.coverImage;
        Intrinsics.checkNotNullExpressionValue(imageView2, "coverImage");
        // The raw measured sizes are passed directly as the two measure-spec arguments.
        imageView.measure(measuredWidth, imageView2.getMeasuredHeight());
    }
}
