// Stand-in for snowdream's SmartImageView (com.github.snowdream.android:smartimageview), which no
// registry here serves: an ImageView that loads the image at a URL, handing the work on to Glide.
package com.github.snowdream.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class SmartImageView extends ImageView {

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads url into this view; on failure shows fallbackResource, if given. completeListener, if
     * given, is told once the image (or the failure) has been set on the view.
     */
    public void setImageUrl(String url, Integer fallbackResource, final SmartImageTask.OnCompleteListener completeListener) {
        RequestBuilder<Drawable> request = Glide.with(this).load(url);
        if (fallbackResource != null) {
            request = request.error(fallbackResource.intValue());
        }
        request.into(new DrawableImageViewTarget(this) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                complete();
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                complete();
            }

            private void complete() {
                if (completeListener != null) {
                    completeListener.onComplete();
                }
            }
        });
    }
}
