/*
 * Inflates a layout resource into itself and shows or hides one LinearLayout inside it, either
 * animated or at once. setLayoutVisible records the requested visibility in visibilityUserAuth.
 * The animation builders then read that field to choose direction and listener, and the listener
 * callbacks hide the view when a hide animation ends. Every method uses mainLayout, so initLayout
 * must have run first.
 */
package com.torberio.scoop.baselayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * A layout that inflates a view and shows or hides it with a fade or slide animation.
 */
public class AnimatedLayout extends DialogLayout implements
        Animation.AnimationListener {

    public int animationDuration = 150;
    /**
     * Background alpha in the 0 to 255 range Drawable.setAlpha takes; it is still 0 when
     * initLayout applies it, so the background starts transparent until setAlpha is called.
     */
    public int alpha;
    /**
     * Requested visibility, View.VISIBLE or View.GONE; setLayoutVisible sets it before any
     * animation is built.
     */
    public int visibilityUserAuth;
    public int layoutResource;
    public int mainViewId;
    /**
     * initLayout sets ANIMATION_FADE; any value other than the two constants makes
     * setLayoutVisible switch visibility without animating.
     */
    public int animationType;

    public LinearLayout mainLayout;

    public AnimatedLayout(Context context, int layoutResource, int mainViewId, boolean portrait) {
        super(context);
        this.layoutResource = layoutResource;
        this.mainViewId = mainViewId;

        initLayout(context);
    }

    /**
     * Y offsets are fractions of the parent's height: showing slides from 1, one parent height
     * down, to 0, and hiding slides from 0 to 1. The listener is always attached, so
     * onAnimationEnd hides the view after a slide out.
     */
    public final Animation createSlideAnimation() {

        float fromYDelta = 0f;
        float toYDelta = 0f;

        if (visibilityUserAuth == View.VISIBLE) {
            fromYDelta = 1f;
            toYDelta = 0f;
        } else {
            fromYDelta = 0f;
            toYDelta = 1f;
        }

        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                fromYDelta, Animation.RELATIVE_TO_PARENT, toYDelta);

        anim.setStartTime(Animation.START_ON_FIRST_FRAME);
        anim.setDuration(animationDuration);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setAnimationListener(this);

        return anim;
    }

    /**
     * Showing fades 0 to 1 with fill-after so the final alpha sticks, and with no listener because
     * nothing changes at the end; hiding fades 1 to 0 with this as listener so onAnimationEnd can
     * set GONE.
     */
    public final Animation createFadeAnimation() {

        float fromAlpha = 0f;
        float toAlpha = 0f;

        if (visibilityUserAuth == View.VISIBLE) {
            fromAlpha = 0f;
            toAlpha = 1f;
        } else {
            fromAlpha = 1.0f;
            toAlpha = 0f;
        }

        AlphaAnimation anim = new AlphaAnimation(fromAlpha, toAlpha);

        if (visibilityUserAuth == View.VISIBLE) {
            anim.setAnimationListener(null);
            anim.setFillAfter(true);
            anim.setFillEnabled(true);

        } else {
            anim.setAnimationListener(this);
        }

        anim.setDuration(animationDuration);

        return anim;
    }

    /**
     * mainViewId must name a LinearLayout that has a background, or the cast or the setAlpha call
     * on its background fails; the view starts GONE.
     */
    public final void initLayout(Context context) {
        animationType = ANIMATION_FADE;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layoutResource, this);
        mainLayout = (LinearLayout) findViewById(mainViewId);

        Drawable drawable = mainLayout.getBackground();
        drawable.setAlpha(alpha);
        mainLayout.setVisibility(View.GONE);
    }

    public void setLayoutVisible(boolean visible, boolean animateFlag) {

        visibilityUserAuth = (visible) ? View.VISIBLE : View.GONE;

        // Made visible before animating because an animation on a GONE view does not play; the
        // view alpha goes back to full so only the animation drives opacity.
        if (visible) {
            mainLayout.setVisibility(View.VISIBLE);

            mainLayout.setAlpha(1.0f);
            if (animateFlag) {
                if (animationType == ANIMATION_FADE) {
                    mainLayout.startAnimation(createFadeAnimation());

                } else if (animationType == ANIMATION_SLIDE) {
                    mainLayout.startAnimation(createSlideAnimation());
                }

            } else {
                mainLayout.setVisibility(View.VISIBLE);
            }

        } else {
            if (!animateFlag) {
                mainLayout.setVisibility(View.GONE);

            } else {
                // A view that is already GONE gets no hide animation, so no listener fires on a
                // view that is not shown.
                if (mainLayout.getVisibility() == View.GONE) {
                    return;
                }

                if (animationType == ANIMATION_FADE) {
                    mainLayout.startAnimation(createFadeAnimation());

                } else if (animationType == ANIMATION_SLIDE) {
                    mainLayout.startAnimation(createSlideAnimation());
                } else {
                    mainLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    public int getMainLayoutVisibility() {
        return mainLayout.getVisibility();
    }

    public int getVisibilityUserAuth() {
        return this.visibilityUserAuth;
    }


    // Overridden Methods

    @Override
    public void onAnimationEnd(Animation animation) {
        // && binds tighter than ||, so this reads FADE || (SLIDE && GONE). A fade carries this
        // listener only when hiding, so in both cases the view becomes GONE only after a hide.
        if (ANIMATION_FADE == animationType || ANIMATION_SLIDE == animationType && visibilityUserAuth == View.GONE)
            mainLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (ANIMATION_SLIDE == animationType && visibilityUserAuth == View.VISIBLE) {
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Changes only the background drawable's alpha, not the alpha of the children; x should lie
     * between 0 and 255.
     */
    public void setAlpha(int x) {
        alpha = x;
        mainLayout.getBackground().setAlpha(x);
    }

    public void setAnimationDuration(int duration) {
        this.animationDuration = duration;
    }

    public void setAnimationType(int type) {
        this.animationType = type;
    }

    // Constructor

    public AnimatedLayout(Context context, AttributeSet attrs, int layoutResource, int mainViewId, boolean portrait) {
        super(context, attrs);
        this.layoutResource = layoutResource;
        this.mainViewId = mainViewId;

        initLayout(context);
    }

    public AnimatedLayout(Context context) {
        super(context);

        initLayout(context);
    }

    public AnimatedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout(context);
    }

    // Constants

    public static final int ANIMATION_SLIDE = 1;
    public static final int ANIMATION_FADE = 3;

}
