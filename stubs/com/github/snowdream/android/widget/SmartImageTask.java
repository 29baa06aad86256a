// Stand-in for snowdream's SmartImageTask (com.github.snowdream.android:smartimageview), which no
// registry here serves: only the listener type that SmartImageView's callers hand in.
package com.github.snowdream.android.widget;

public class SmartImageTask {

    /** Told when SmartImageView.setImageUrl has finished loading, whether or not the image came. */
    public abstract static class OnCompleteListener {
        public abstract void onComplete();
    }
}
