/*
 * Shows the main menu and starts the shared background music once per BackgroundMusicHolder
 * instance. The three game buttons and the sound button are routed to MainMenuClickListener.
 * screenState tracks whether the menu or the second panel is shown, so pressing back from the
 * second panel fades back to the menu instead of leaving. musicState, read from the default shared
 * preferences, decides in onResume whether the music is paused and the sound button shown as
 * muted. The layouts are looked up in onStart, which runs before onResume uses them.
 */
package com.beltanex.welronia;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.welronia.ui.BackgroundMusicHolder;
import app.welronia.ui.MainMenuClickListener;

public class MainActivity extends AppCompatActivity {

    private static final byte SCREEN_STATE_MENU = 0;
    public static final String BACKGROUND_MUSIC_PREFERENCE =
            "background_music_state";

    private static final byte SCREEN_STATE_SECOND = 1;
    /**
     * Holds SCREEN_STATE_MENU or SCREEN_STATE_SECOND. onCreate and onResume reset it to the menu.
     */
    public byte screenState;

    public LinearLayout menuLayout;
    public LinearLayout hiddenLayout;
    public ImageView soundButton;
    /**
     * A value of 0 means music off, and anything else leaves playback as it is. It is read in
     * onCreate and applied in onResume.
     */
    public byte musicState;

    @Override
    public final void onBackPressed() {
        // On the menu, back falls through to the default behaviour. On the second panel it swaps
        // back to the menu, and any other value does nothing.
        if (screenState != SCREEN_STATE_MENU) {
            if (screenState == SCREEN_STATE_SECOND) {
                hiddenLayout.animate()
                        .alpha(0f)
                        .setDuration(400)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
                hiddenLayout.setVisibility(View.GONE);
                menuLayout.setVisibility(View.VISIBLE);
                menuLayout.animate()
                        .alpha(1f)
                        .setDuration(400)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
                screenState = SCREEN_STATE_MENU;
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        screenState = SCREEN_STATE_MENU;
        BackgroundMusicHolder backgroundMusic = BackgroundMusicHolder.getInstance(this);
        // The player is created only when the holder has none, so coming back to this activity
        // keeps the same looping track instead of starting a second one.
        if (backgroundMusic.mediaPlayer == null) {
            backgroundMusic.mediaPlayer = MediaPlayer.create(backgroundMusic.context, R.raw.background_music);
            backgroundMusic.mediaPlayer.setLooping(true);
            backgroundMusic.mediaPlayer.setVolume(0.2f, 0.2f);
            backgroundMusic.mediaPlayer.start();
        }
        SharedPreferences sharedPreferences;
        sharedPreferences = PreferenceManager.
                getDefaultSharedPreferences(this);
        // Defaults to 1, music on, when the preference has never been saved.
        musicState = (byte) sharedPreferences.getInt
                (MainActivity.BACKGROUND_MUSIC_PREFERENCE, 1);
        TextView lettersOrderButton =
                findViewById(R.id.game_2);
        TextView identifyLetterButton =
                findViewById(R.id.game_1);
        TextView findWrongLetterButton =
                findViewById(R.id.game_3);
        // One listener with argument 0 is shared by all three game buttons. The sound button gets
        // a separate listener built with 1.
        MainMenuClickListener games =
                new MainMenuClickListener(this, 0);
        lettersOrderButton.setOnClickListener(games);
        identifyLetterButton.setOnClickListener(games);
        findWrongLetterButton.setOnClickListener(games);
        soundButton = findViewById(R.id.sound_button);
        soundButton.setOnClickListener(new MainMenuClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each return to this activity shows the menu panel and hides the second panel.
        menuLayout.setVisibility(View.VISIBLE);
        hiddenLayout.setVisibility(View.GONE);
        screenState = SCREEN_STATE_MENU;
        // Only the off state is applied here. When music is on, the button keeps the icon from the
        // layout and playback is left untouched.
        if (musicState == 0) {
            MediaPlayer mediaPlayer = BackgroundMusicHolder.getInstance(this).mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
            soundButton.setImageResource(R.drawable.round_volume_off_black_18);
            soundButton.setColorFilter(
                    ContextCompat.getColor(this,
                            R.color.colorVolumeButtonPaused));
        }
    }

    @Override
    public final void onStart() {
        // Assigned before super.onStart and therefore before onResume, which reads both layouts.
        menuLayout = findViewById(R.id.linear_layout);
        hiddenLayout = findViewById(R.id.hiden_linear_layout);
        menuLayout.setAlpha(1f);
        hiddenLayout.setVisibility(View.GONE);
        super.onStart();
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }
}
