/*
 * Completion listener for a SmartImageView load. When the image is done, it measures the view
 * again, passing the view's current measured width and height as the measure arguments.
 */
package unnamed;

import android.widget.ImageView;

import com.github.snowdream.android.widget.SmartImageTask;
import com.github.snowdream.android.widget.SmartImageView;

public final class ImageLoadCallback extends SmartImageTask.OnCompleteListener {
   public final SmartImageView view;

   @Override
   public void onComplete() {
      ImageView imageView = this.view;
      imageView.measure(imageView.getMeasuredWidth(), this.view.getMeasuredHeight());
   }

   public ImageLoadCallback(SmartImageView view) {
      this.view = view;
   }
}
