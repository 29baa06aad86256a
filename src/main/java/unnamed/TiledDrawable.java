/*
 * Drawable that scales a wrapped drawable to the full height of its bounds and repeats it across
 * the width. With a negative tileCount it lays copies edge to edge from the left until the width
 * is covered. Otherwise it splits the width into tileCount equal slots and centers one copy in
 * each. setTileCount switches the mode and asks for a redraw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class TiledDrawable extends TintableDrawable {
    public int tileCount = -1;
    public Drawable drawable;

    public Drawable getDrawable() {
        return this.drawable;
    }

    public TiledDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onDraw(Canvas canvas, int width, int height) {
        int tileWidth;
        // Alpha and the color filter are pushed into the wrapped drawable on every draw. A null
        // filter leaves any earlier filter in place.
        this.drawable.setAlpha(this.alpha);
        ColorFilter colorFilter = resolveColorFilter();
        if (colorFilter != null) {
            this.drawable.setColorFilter(colorFilter);
        }
        int intrinsicHeight = this.drawable.getIntrinsicHeight();
        float f = (float) height;
        // The scale maps the intrinsic height onto the target height, and the width is converted
        // into unscaled units. For example, height 60, intrinsic height 20 and width 300 give
        // scale 3 and a width of 100.
        float f2 = f / ((float) intrinsicHeight);
        canvas.scale(f2, f2);
        float f3 = ((float) width) / f2;
        if (this.tileCount < 0) {
            // Repeat the drawable side by side across the whole width
            tileWidth = this.drawable.getIntrinsicWidth();
            int i = 0;
            // The positive-width check stops the loop from running forever on a zero or unknown
            // intrinsic width. The last tile may run past the right edge.
            while (tileWidth > 0 && ((float) i) < f3) {
                this.drawable.setBounds(i, 0, i + tileWidth, intrinsicHeight);
                this.drawable.draw(canvas);
                i += tileWidth;
            }
        } else {
            // Center a fixed number of copies in equal slots
            float spacing = f3 / ((float) this.tileCount);
            int i2 = 0;
            while (i2 < this.tileCount) {
                tileWidth = this.drawable.getIntrinsicWidth();
                // Slot centers sit at (i + 0.5) times the spacing. For example, 100 units and 4
                // tiles give spacing 25 and centers 12.5, 37.5, 62.5 and 87.5.
                float f4 = (((float) i2) + 0.5f) * spacing;
                float f5 = ((float) tileWidth) / 2.0f;
                this.drawable.setBounds(Math.round(f4 - f5), 0, Math.round(f4 + f5), intrinsicHeight);
                this.drawable.draw(canvas);
                i2++;
            }
        }
    }

    public void setTileCount(int tileCount) {
        this.tileCount = tileCount;
        invalidateSelf();
    }

    @Override
    public Drawable mutate() {
        // Keeps the mutated copy so later alpha and filter changes do not touch state shared with
        // other users of the original drawable.
        this.drawable = this.drawable.mutate();
        return this;
    }
}
