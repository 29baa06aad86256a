/*
 * Forwards view and drawable add and remove calls to the parent ViewGroup's overlay. The overlay
 * draws them above the parent's content without laying them out as children.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public class OverlayImpl implements OverlayHost {
    public final ViewGroupOverlay overlay;

    public OverlayImpl(ViewGroup parent) {
        overlay = parent.getOverlay();
    }

    @Override
    public void addView(View view) {
        overlay.add(view);
    }

    @Override
    public void addDrawable(Drawable drawable) {
        overlay.add(drawable);
    }

    @Override
    public void removeView(View view) {
        overlay.remove(view);
    }

    @Override
    public void removeDrawable(Drawable drawable) {
        overlay.remove(drawable);
    }
}
