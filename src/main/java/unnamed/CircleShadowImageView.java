/*
 * Draws a circular image view filled with a given color and surrounded by a shadow. The
 * constructor chooses between platform elevation and a software-drawn ShadowOvalShape, and that
 * same version check controls whether onMeasure enlarges the view by the shadow. shadowRadius is
 * shared by the outer view and the inner shape. The animation callbacks are forwarded to an
 * optional listener.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Round view with a shadow. On Lollipop and later, the shadow is set through ViewCompat.setElevation with density *
 * 4. Older versions draw it in software, with padding and a larger measured size.
 */
public class CircleShadowImageView extends ImageView {

    public int shadowRadius;
    public Animation.AnimationListener animationListener;

    public CircleShadowImageView(Context context, int color) {
        super(context);

        final float density = getContext().getResources().getDisplayMetrics().density;
        // Shadow offsets and radius scale with screen density. At density 2, this gives a y offset
        // of 3, an x offset of 0 and a shadowRadius of 7 after int truncation.
        final int shadowYOffset = (int) (density * 1.75F);
        final int shadowXOffset = (int) (density * 0.0F);

        shadowRadius = (int) (density * 3.5F);

        ShapeDrawable circle;
        if (isLollipopOrLater()) {
            circle = new ShapeDrawable(new OvalShape());
            ViewCompat.setElevation(this, density * 4);
        } else {
            // The shape's constructor writes the same radius back into the outer shadowRadius
            // field.
            ShadowOvalShape oval = new ShadowOvalShape(shadowRadius);
            circle = new ShapeDrawable(oval);
            // The software layer, given the shape's paint, lets setShadowLayer on a shape take
            // effect on hardware-accelerated views.
            setLayerType(LAYER_TYPE_SOFTWARE, circle.getPaint());
            circle.getPaint().setShadowLayer(shadowRadius, shadowXOffset, shadowYOffset, 0x1E000000);
            final int padding = shadowRadius;

            // set padding so the inner image sits correctly within the shadow.
            setPadding(padding, padding, padding, padding);
        }
        // The fill color is applied on both paths, after the shape is chosen.
        circle.getPaint().setColor(color);
        ViewCompat.setBackground(this, circle);
    }

    public final boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void setAnimationListener(Animation.AnimationListener animation) {
        animationListener = animation;
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // On the pre-Lollipop path, 2 * shadowRadius is added to each measured side. With
        // shadowRadius 7, a 100 by 100 measurement becomes 114 by 114.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!isLollipopOrLater()) {
            setMeasuredDimension(getMeasuredWidth() + shadowRadius * 2, getMeasuredHeight() + shadowRadius
                    * 2);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only recolors the ShapeDrawable background. Any other background is left untouched, and
        // the superclass method is not called.
        if (getBackground() instanceof ShapeDrawable) {
            final ShapeDrawable shapeDrawable = (ShapeDrawable) getBackground();
            shapeDrawable.getPaint().setColor(color);
        }
    }

    /**
     * Paints a radial shadow ring and then the filled circle inside it, using the outer view's
     * size rather than the shape bounds.
     */
    public class ShadowOvalShape extends OvalShape {

        public RadialGradient gradient;
        public Paint shadowPaint;

        public ShadowOvalShape(int shadowRadius) {
            shadowPaint = new Paint();
            CircleShadowImageView.this.shadowRadius = shadowRadius;
            // The shape's rect is still empty at construction, so the first gradient is centred at
            // 0. It is recentred when onResize runs.
            updateGradient((int) rect().width());
        }

        public final void updateGradient(int diameter) {
            // diameter / 2 is integer division before the conversion to float, so a diameter of
            // 101 gives a centre of 50.0.
            float i = diameter / 2;
            gradient = new RadialGradient(
                    i,
                    i,
                    shadowRadius,
                    new int[]{0x3D000000, Color.TRANSPARENT},
                    null,
                    Shader.TileMode.CLAMP);
            shadowPaint.setShader(gradient);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            final int viewWidth = CircleShadowImageView.this.getWidth();
            final int viewHeight = CircleShadowImageView.this.getHeight();
            // The shadow circle uses half the view width as its radius, and the fill is
            // shadowRadius smaller. At width 114 with shadowRadius 7, the radii are 57 and 50.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 2,
                    shadowPaint);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 2
                            - shadowRadius, paint);
        }

        @Override
        public void onResize(float width, float height) {
            super.onResize(width, height);
            // Rebuilds the gradient for the new width, keeping its centre in step with the resized
            // bounds.
            updateGradient((int) width);
        }

    }

}
