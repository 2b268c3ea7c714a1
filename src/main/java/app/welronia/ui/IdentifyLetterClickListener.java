/*
 * Handles taps in the identify-letter game, with one instance for each action. A letter tap is
 * right when its letter id matches the letter at targetIndex. The view then spins for 1000 ms, one
 * of two cheer sounds plays at 0.6 volume, the letter views are disabled and a RoundEndListener is
 * attached to the spin. A wrong tap shakes the view, and the other action replays the activity's
 * letter sound.
 */
package app.welronia.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.view.View;

import com.beltanex.welronia.IdentifyLetterActivity;
import com.beltanex.welronia.LetterView;
import com.beltanex.welronia.R;

import java.util.Random;

import util.AppUtil;

public final class IdentifyLetterClickListener implements View.OnClickListener
{
    // 0: a letter was clicked, otherwise: play the letter sound
    public final int action;
    public final IdentifyLetterActivity activity;

    public IdentifyLetterClickListener(IdentifyLetterActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        IdentifyLetterActivity self = this.activity;
        switch (action)
        {
            case 0:
            {
                LetterView displayedLetterView = (LetterView) v;
                if (self.letterViews.get(self.targetIndex).getLetter().id == displayedLetterView.getLetter().id)
                {

                    AnimatorSet animator = AppUtil.getScreenRotationAnimator(v);
                    animator.setDuration(1000);
                    animator.start();

                    // Stops the previous cheer so two never overlap; the old player is released
                    // once stop leaves it idle.
                    MediaPlayer mp = self.positiveSound;
                    if (mp != null)
                    {
                        mp.stop();
                        if (!self.positiveSound.isPlaying())
                            self.positiveSound.release();
                    }
                    Random rand = new Random();
                    // play random sound
                    int index = rand.nextInt(2);
                    self.positiveSound = MediaPlayer.create(activity, index == 0 ? R.raw.positive_sound : R.raw.positive_sound_2);
                    self.positiveSound.setVolume(0.6f, 0.6f);
                    self.positiveSound.start();

                    // Disabling the letters blocks further taps from scoring again while the spin
                    // runs; mode 2 has six letters, otherwise three.
                    self.letterView1.setEnabled(false);
                    self.letterView2.setEnabled(false);
                    self.letterView3.setEnabled(false);
                    if (self.mode == 2)
                    {
                        self.letterView4.setEnabled(false);
                        self.letterView5.setEnabled(false);
                        self.letterView6.setEnabled(false);
                    }

                    // Attached after start() while the spin is still running, so the end of the
                    // animation still reaches the listener.
                    animator.addListener(new RoundEndListener(9, this)
                    );
                }
                else // incorrect letter was chose
                {
                    // Seven keyframes swing the view 10 px left and right three times and settle
                    // at 0, all over 440 ms.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, "translationX", -10f, 10f, -10f, 10f, -10f, 10f, 0f);
                    objectAnimator.setDuration(440);
                    objectAnimator.start();
                }
                return;
            }
            default:
                // Replays the existing sound player rather than creating a new one.
                self.sound.start();
                return;
        }
    }
}
