/*
 * Ends a round once an animation finishes. It reaches the game activity through the click listener
 * that created it, enables every letter view of that activity again, then calls the activity's
 * restartGame. The action code decides which listener type owner is cast to, so an action paired
 * with the wrong kind of owner throws ClassCastException.
 */
package app.welronia.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.beltanex.welronia.FindWrongLetterActivity;
import com.beltanex.welronia.IdentifyLetterActivity;
import com.beltanex.welronia.LetterView;

// When the correct letter's turn ends: enables the letters again and starts the next round
public final class RoundEndListener extends AnimatorListenerAdapter
{
    // 8: the owner is a WrongLetterClickListener, 9: an IdentifyLetterClickListener
    public final int action;
    public final Object owner;

    public RoundEndListener(int action, Object owner)
    {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        switch (action)
        {
            case 8:
            {
                FindWrongLetterActivity activity = ((WrongLetterClickListener) owner).activity;
                // Undoes the disabling done when the correct letter was tapped, so every letter
                // can be tapped in the next round. The activity tests check that all views are
                // enabled after the round ends.
                for (LetterView letterView : activity.letterViews)
                    letterView.setEnabled(true);
                FindWrongLetterActivity.restartGame(activity);
                return;
            }
            case 9:
            {
                IdentifyLetterActivity activity = ((IdentifyLetterClickListener) owner).activity;
                for (LetterView letterView : activity.letterViews)
                    letterView.setEnabled(true);
                IdentifyLetterActivity.restartGame(activity);
                return;
            }
        }
    }
}
