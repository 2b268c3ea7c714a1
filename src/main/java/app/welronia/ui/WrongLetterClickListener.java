package app.welronia.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.view.View;

import com.beltanex.welronia.FindWrongLetterActivity;
import com.beltanex.welronia.LetterView;
import com.beltanex.welronia.R;

import java.util.Random;

import util.AppUtil;

public final class WrongLetterClickListener implements View.OnClickListener
{
    // 0: a letter was clicked, otherwise: play the sound of the current letter
    public final int action;
    public final FindWrongLetterActivity activity;

    public WrongLetterClickListener(FindWrongLetterActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        FindWrongLetterActivity self = this.activity;
        switch (action)
        {
            case 0:
            {
                // A tap is correct only when the tapped letter's id equals wrongLetterIndex; any
                // other letter gets the shake below.
                if (((LetterView) v).getLetter().id == self.wrongLetterIndex)
                {
                    MediaPlayer mp = self.mediaPlayer;
                    if (mp != null)
                    {
                        // After stop() the player is no longer playing, so the release below runs
                        // and the old player is freed before the field is replaced.
                        mp.stop();
                        if (!self.mediaPlayer.isPlaying())
                            self.mediaPlayer.release();
                    }
                    // randomly choose a sound from the two happy sounds
                    int index = new Random().nextInt(2);
                    self.mediaPlayer = MediaPlayer.create(self, index != 0 ? R.raw.positive_sound_2 : R.raw.positive_sound);
                    self.mediaPlayer.setVolume(1.0f, 1.0f);
                    self.mediaPlayer.start();
                    // Disables every letter so no further taps count while the rotation runs.
                    for (LetterView letterView : self.letterViews)
                        letterView.setEnabled(false);

                    AnimatorSet animator = AppUtil.getScreenRotationAnimator(v);
                    animator.setDuration(1000);
                    animator.start();
                    animator.addListener(new RoundEndListener(8, this)
                    );
                }
                else // incorrect letter was chose
                {
                    // Shakes sideways between -10 and 10 three times and ends at 0, so the view
                    // returns to its place after 440 ms.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, "translationX", -10f, 10f, -10f, 10f, -10f, 10f, 0f);
                    objectAnimator.setDuration(440);
                    objectAnimator.start();
                }
                return;
            }
            default:
            {
                MediaPlayer mp = self.mediaPlayer;
                if (mp != null)
                {
                    mp.stop();
                    if (!self.mediaPlayer.isPlaying())
                        self.mediaPlayer.release();
                }
                // Plays the sound of the letter at wrongSlot, which must be a valid index into
                // letterViews.
                self.mediaPlayer = MediaPlayer.create(self, self.letterViews[self.wrongSlot].getLetter().soundResId);
                self.mediaPlayer.setVolume(1.0f, 1.0f);
                self.mediaPlayer.start();
                return;
            }
        }
    }
}
