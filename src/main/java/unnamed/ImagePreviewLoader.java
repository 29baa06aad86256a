/*
 * Loads an image from a URL into a zoomable preview inside a given layout. It switches between
 * three sibling views: a progress bar while loading, the image on success, and an error text on
 * failure. loadPreview finds the three views in the root and shows only the progress bar. It then
 * starts a Glide request whose listener flips the visibility once a result arrives.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torberio.eperpuswl.id.penabur.smpk.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.customview.ZoomImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class ImagePreviewLoader implements PreviewLoader {
    public void loadPreview(String url, ViewGroup root) {
        final ZoomImageView previewImage = root.findViewById(R.id.img_preview);
        final ProgressBar progressBar = root.findViewById(R.id.progress_bar);
        final TextView errorView = root.findViewById(R.id.txt_error_message);
        // All three views are reset first, so a reused layout does not show an old image or error
        // while the new request runs.
        progressBar.setVisibility(View.VISIBLE);
        previewImage.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);

        // The request is tied to the activity returned by AppDelegate, not to the root view's
        // context. An override of Integer.MIN_VALUE for width and height is Glide's
        // Target.SIZE_ORIGINAL, so the image loads at its full size.
        Glide.with(AppDelegate.getCurrentActivity())
                .load(url)
                .apply(new RequestOptions().applyDefaults().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).override(Integer.MIN_VALUE, Integer.MIN_VALUE))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        previewImage.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        // Returning false lets Glide go on with its own failure handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        previewImage.setVisibility(View.VISIBLE);
                        errorView.setVisibility(View.GONE);
                        // Returning false lets Glide itself set the drawable on previewImage after
                        // this callback.
                        return false;
                    }
                }).into(previewImage);
    }
}
