/*
 * Handles main-menu taps, and the action value gives each instance one role. Game buttons open the
 * order or wrong-letter game; the first game instead swaps the menu for a difficulty panel whose
 * two buttons get a new difficulty listener. The music toggle flips musicState between 1 and 0,
 * pauses or starts the shared background player, saves the state to default preferences and
 * updates the sound button's icon and tint. Difficulty buttons open the identify-letter game with
 * a mode extra.
 */
package app.welronia.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.beltanex.welronia.FindWrongLetterActivity;
import com.beltanex.welronia.IdentifyLetterActivity;
import com.beltanex.welronia.LettersOrderActivity;
import com.beltanex.welronia.MainActivity;
import com.beltanex.welronia.R;

import compat.ColorCompat;

public final class MainMenuClickListener implements View.OnClickListener
{
    // 0: game selection, 1: background music toggle, otherwise: difficulty selection
    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        MainActivity self = this.activity;
        switch (action)
        {
            case 0:
                // One listener serves all three game buttons, told apart by view id; any other id
                // does nothing.
                switch (v.getId())
                {
                    case R.id.game_1:
                        self.screenState = 1;
                        self.menuLayout.animate()
                                .alpha(0f)
                                .setDuration(400)
                                .setInterpolator(new DecelerateInterpolator())
                                .start();
                        // Set GONE right after the fade starts, so the menu disappears at once and
                        // only the panel's 400 ms fade-in is seen.
                        self.menuLayout.setVisibility(View.GONE);
                        // Alpha goes to 0 before showing, so the fade-in starts from invisible
                        // even if an earlier visit left it at 1.
                        self.hiddenLayout.setAlpha(0f);
                        self.hiddenLayout.setVisibility(View.VISIBLE);
                        self.hiddenLayout.animate()
                                .alpha(1f)
                                .setDuration(400)
                                .setInterpolator(new DecelerateInterpolator())
                                .start();
                        TextView easyButton = self.findViewById(R.id.mode_easy);
                        TextView hardButton = self.findViewById(R.id.mode_hard);

                        // Action 2 falls through to the default branch, which picks the mode by
                        // the tapped button's id.
                        MainMenuClickListener modeClickListener = new MainMenuClickListener(self, 2
                        );
                        easyButton.setOnClickListener(modeClickListener);
                        hardButton.setOnClickListener(modeClickListener);
                        break;
                    case R.id.game_2:
                        self.startActivity(new Intent(self, LettersOrderActivity.class));
                        break;
                    case R.id.game_3:
                        self.startActivity(new Intent(self, FindWrongLetterActivity.class));
                        break;
                    default:
                        break;
                }
                return;
            case 1:
            {
                byte state = self.musicState;
                // Only 0 (off) and 1 (on) are valid; any other value throws rather than being
                // treated as either.
                if (state != 0)
                {
                    if (state != 1)
                        throw new IllegalStateException("Unexpected value: " + self.musicState);
                    // The shared player may not exist yet; a null is skipped, and only the state,
                    // setting and button change.
                    MediaPlayer player = BackgroundMusicHolder.getInstance(self).mediaPlayer;
                    if (player != null)
                        player.pause();
                    self.musicState = 0;
                    // Stored under BACKGROUND_MUSIC_PREFERENCE; apply() writes it in the
                    // background without blocking the UI thread.
                    PreferenceManager.getDefaultSharedPreferences(self).edit()
                            .putInt(MainActivity.BACKGROUND_MUSIC_PREFERENCE, self.musicState)
                            .apply();
                    self.soundButton.setImageResource(R.drawable.round_volume_off_black_18);
                    self.soundButton.setColorFilter(ColorCompat.getColor(self, R.color.colorVolumeButtonPaused));
                }
                else
                {
                    MediaPlayer player = BackgroundMusicHolder.getInstance(self).mediaPlayer;
                    if (player != null)
                        player.start();
                    self.musicState = 1;
                    PreferenceManager.getDefaultSharedPreferences(self).edit()
                            .putInt(MainActivity.BACKGROUND_MUSIC_PREFERENCE, self.musicState)
                            .apply();
                    self.soundButton.setImageResource(R.drawable.round_volume_up_black_18);
                    self.soundButton.setColorFilter(ColorCompat.getColor(self, R.color.colorVolumeButton));
                }
                return;
            }
            default:
                // Any view other than the hard button, so also the easy one, gets mode 1. Hard
                // gets mode 2, which makes IdentifyLetterClickListener also disable letter views 4
                // to 6.
                if (v.getId() != R.id.mode_hard)
                {
                    Intent intent = new Intent(self, IdentifyLetterActivity.class);
                    intent.putExtra("mode", 1);
                    self.startActivity(intent);
                }
                else
                {
                    Intent intent = new Intent(self, IdentifyLetterActivity.class);
                    intent.putExtra("mode", 2);
                    self.startActivity(intent);
                }
                return;
        }
    }
}
