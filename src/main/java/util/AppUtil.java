/*
 * Builds animators for views. The one here spins a view a full turn; no duration or interpolator
 * is set, so the framework defaults apply.
 */
package util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AppUtil
{
    // Turns the view once around
    public static AnimatorSet getScreenRotationAnimator(View view)
    {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(view, "rotation", 0f, 360f));
        return animatorSet;
    }
}
