/*
 * Builds an animator that moves a view's translation from a start point to an end point. If an
 * earlier animation was cancelled, it resumes from the absolute position that animation saved in a
 * tag on the holder view. createAnimator picks the start point, applies it to the view at once,
 * and returns null when there is nothing to move. PositionListener takes that saved tag when it is
 * built and writes the live position back into it on cancel. On end and pause it puts back the
 * translation the view had before createAnimator ran. The transition_position tag is the state
 * shared between successive animators on the same holder view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

public class PositionAnimators {

    /**
     * parentLeft and parentTop give the parent's offset. The start and end values are translation
     * values, and the result is null when the start already equals the end.
     */
    public static Animator createAnimator(View view, PositionHolder positionHolder, final int parentLeft, final int parentTop, final float startX, final float startY, final float endX, final float endY, final TimeInterpolator interpolator) {
        float tempStartX = startX;
        float tempStartY = startY;
        final float initialTranslationX = view.getTranslationX();
        final float initialTranslationY = view.getTranslationY();

        // Holds an [x, y] position that a cancelled PositionListener saved. When present it
        // replaces startX and startY. For example, savedPos[0] 150, parentLeft 100 and initial
        // translation 10 give tempStartX 60.
        final int[] savedPos = (int[]) positionHolder.view.getTag(TransitionResources.transition_position);
        if (savedPos != null) {
            tempStartX = (savedPos[0] - parentLeft) + initialTranslationX;
            tempStartY = (savedPos[1] - parentTop) + initialTranslationY;
        }

        // Calculate the position we will be in after the animation ends.
        final int left = parentLeft + Math.round(tempStartX - initialTranslationX);
        // With the example values, left = 100 + round(60 - 10) = 150, the same absolute x that was
        // saved.
        final int top = parentTop + Math.round(tempStartY - initialTranslationY);
        // The start translation is applied before the equality check, so even when null is
        // returned the view stays at the start point.
        view.setTranslationX(tempStartX);
        view.setTranslationY(tempStartY);

        // Uses exact float equality, so a start that differs from the end by any amount still
        // produces an animator.
        if (tempStartX == endX && tempStartY == endY) {
            return null;
        }
        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, tempStartX, endX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, tempStartY, endY));
        // left and top become the listener's start position. The initial translations are the
        // values the listener puts back on end and pause.
        final PositionListener listener = new PositionListener(view,
                positionHolder.view, left, top, initialTranslationX, initialTranslationY);
        animator.addListener(listener);
        // Registers the same listener for pause and resume callbacks, so pausing can swap the
        // translation values.
        AnimatorUtils.addPauseListener(animator, listener);
        animator.setInterpolator(interpolator);
        return animator;
    }

    public static class PositionListener extends AnimatorListenerAdapter {

        public final View view, viewToSaveTag;

        public final int offsetX, offsetY;

        public final float endTranslationX, endTranslationY;

        public int[] savedPosition;

        public float pausedTranslationX, pausedTranslationY;

        public PositionListener(View view, View viewToSaveTag, int startX, int startY, float endTranslationX, float endTranslationY) {
            this.view = view;
            this.viewToSaveTag = viewToSaveTag;
            // The view already holds the start translation, so the offset is left -
            // round(tempStartX). In the example that is 150 - 60 = 90, which maps a translation
            // back to an absolute x.
            offsetX = startX - Math.round(view.getTranslationX());
            offsetY = startY - Math.round(view.getTranslationY());
            this.endTranslationX = endTranslationX;
            this.endTranslationY = endTranslationY;
            // Takes over any saved array and clears the tag. This way a run that finishes normally
            // leaves no stale position behind, and the array is reused if this run is cancelled.
            savedPosition = (int[]) viewToSaveTag.getTag(TransitionResources.transition_position);
            if (savedPosition != null) {
                viewToSaveTag.setTag(TransitionResources.transition_position, null);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // Allocates a new array only when none was taken over from the tag.
            if (savedPosition == null) {
                savedPosition = new int[2];
            }
            // Example: offset 90 plus a current translation of 80 saves an absolute x of 170.
            savedPosition[0] = Math.round(offsetX + view.getTranslationX());
            savedPosition[1] = Math.round(offsetY + view.getTranslationY());
            // Publishing the position lets the next createAnimator on this holder start from where
            // this run stopped.
            viewToSaveTag.setTag(TransitionResources.transition_position, savedPosition);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Puts back the translation passed to the constructor, which is the view's translation
            // from before createAnimator.
            view.setTranslationX(endTranslationX);
            view.setTranslationY(endTranslationY);
        }

        @Override
        public void onAnimationPause(Animator animation) {
            // Remembers the live translation and shows the pre-animation translation while paused.
            // onAnimationResume puts the remembered values back.
            pausedTranslationX = view.getTranslationX();
            pausedTranslationY = view.getTranslationY();
            view.setTranslationX(endTranslationX);
            view.setTranslationY(endTranslationY);
        }

        @Override
        public void onAnimationResume(Animator animation) {
            view.setTranslationX(pausedTranslationX);
            view.setTranslationY(pausedTranslationY);
        }
    }

}
