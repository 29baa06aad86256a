/*
 * Abstract contract for a transition helper: subclasses record values into TransitionValues, name
 * the properties they track, and implement createAnimator from the scene root, the transition and
 * the start and end values.
 */
package unnamed;

import androidx.transition.TransitionValues;
import android.view.ViewGroup;

import androidx.transition.Transition;

public abstract class TransitionBase {
    public abstract long createAnimator(ViewGroup sceneRoot, Transition transition, TransitionValues start, TransitionValues end);

    public abstract void captureValues(TransitionValues values);

    public abstract String[] getTransitionProperties();
}
