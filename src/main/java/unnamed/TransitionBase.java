package unnamed;

import android.view.ViewGroup;

import androidx.transition.Transition;

public abstract class TransitionBase {
    /**
     * Receives the start and end holders together with the scene root and the running transition.
     */
    public abstract long createAnimator(ViewGroup sceneRoot, Transition transition, PositionHolder start, PositionHolder end);

    public abstract void captureValues(PositionHolder values);

    public abstract String[] getTransitionProperties();
}
