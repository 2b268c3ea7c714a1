/*
 * Runs a listening round in which letters from a shuffled default letter set appear in three
 * views, or in six when the intent's mode extra is 2. The sound of one shown letter, picked at
 * random, is played. The views in play are collected in letterViews, and targetIndex points into
 * that list, so the click listeners given this activity can match a tapped view against the
 * target. restartGame re-runs the setup, which reshuffles, redraws and plays a new sound, and
 * onDestroy releases both players.
 */
package com.beltanex.welronia;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import alphabet.LetterSet;

import app.welronia.ui.IdentifyLetterClickListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Random;

public class IdentifyLetterActivity extends AppCompatActivity {
    /**
     * Holds only the views in play this round, in display order. targetIndex indexes this list, so
     * the list is emptied and refilled on every setup.
     */
    public final LinkedList<LetterView> letterViews =
            new LinkedList<>();
    public LetterSet letterSet;
    public LetterView letterView1;
    public LetterView letterView2;
    public LetterView letterView3;
    public LetterView letterView4;
    public LetterView letterView5;
    public LetterView letterView6;
    public MediaPlayer sound;
    public MediaPlayer positiveSound;
    public int targetIndex;
    /**
     * A value of 2 selects the six-letter layout. Any other value, including the default 1 when
     * the intent has no extra, uses three letters.
     */
    public int mode;

    private void setupLetters() {
        letterView1
                = findViewById(R.id.letter_no_1);
        letterView2
                = findViewById(R.id.letter_no_2);
        letterView3
                = findViewById(R.id.letter_no_3);
        letterView4
                = findViewById(R.id.letter_no_4);
        letterView5
                = findViewById(R.id.letter_no_5);
        letterView6
                = findViewById(R.id.letter_no_6);

        // Clearing first stops a restarted round from keeping the previous round's views, which
        // would leave the list longer than the letters on screen.
        letterViews.clear();
        letterViews.add(letterView1);
        letterViews.add(letterView2);
        letterViews.add(letterView3);

        letterSet = new LetterSet(LetterSet.DEFAULT);
        // Shuffling a fresh set makes the first three or six entries a random pick with no
        // repeated letter.
        Collections.shuffle(letterSet.letters);

        letterView1.setLetter(letterSet.getLetter(0));
        letterView2.setLetter(letterSet.getLetter(1));
        letterView3.setLetter(letterSet.getLetter(2));
        letterView1.setTextColor(ContextCompat.getColor(this,
                letterSet.getLetter(0).colorResId));
        letterView2.setTextColor(ContextCompat.getColor(this,
                letterSet.getLetter(1).colorResId));
        letterView3.setTextColor(ContextCompat.getColor(this,
                letterSet.getLetter(2).colorResId));

        // Mode 2 reveals the second row and appends its three views, so letterViews grows from 3
        // to 6 entries.
        if (mode == 2) {
            LinearLayout secondLinearLayout =
                    findViewById(R.id.hard_mode_linear_layout);
            secondLinearLayout.setVisibility(View.VISIBLE);
            letterViews.add(letterView4);
            letterViews.add(letterView5);
            letterViews.add(letterView6);
            letterView4.setLetter(letterSet.getLetter(3));
            letterView5.setLetter(letterSet.getLetter(4));
            letterView6.setLetter(letterSet.getLetter(5));
            letterView4.setTextColor(ContextCompat.getColor(this,
                    letterSet.getLetter(3).colorResId));
            letterView5.setTextColor(ContextCompat.getColor(this,
                    letterSet.getLetter(4).colorResId));
            letterView6.setTextColor(ContextCompat.getColor(this,
                    letterSet.getLetter(5).colorResId));
        }

        // Drawn only after the list is complete, so in mode 2 the bound is 6 and the target can
        // sit in either row.
        targetIndex = new Random().nextInt(letterViews.size());
        // Stops the previous round's sound before the field is replaced by a new player.
        if (sound != null) {
            sound.stop();
            if (!sound.isPlaying()) {
                sound.release();
            }
        }
        // The target letter's sound plays at full volume on both channels.
        sound = MediaPlayer.create(IdentifyLetterActivity.this,
                    letterViews.get(targetIndex).getLetter().soundResId);
        sound.setVolume(1, 1);
        sound.start();

        IdentifyLetterClickListener listener =
                new IdentifyLetterClickListener(this, 0);
        letterView1.setOnClickListener(listener);
        letterView2.setOnClickListener(listener);
        letterView3.setOnClickListener(listener);

        // The second row gets the shared listener only in mode 2, when its views are visible and
        // in the list.
        if (mode == 2) {
            letterView4.setOnClickListener(listener);
            letterView5.setOnClickListener(listener);
            letterView6.setOnClickListener(listener);
        }

        ImageView playAgainButton = findViewById(R.id.play_again_button);
        playAgainButton.setOnClickListener(new IdentifyLetterClickListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setupLetters, because setupLetters uses it to decide how many letters to
        // show.
        mode = getIntent().getIntExtra("mode", 1);
        setContentView(R.layout.activity_identify_letter);
        setupLetters();
    }

    @Override
    public final void onDestroy() {
        // Nulled, so a round that the rotation's end starts after this creates a new player.
        if (sound != null) {
            sound.release();
            sound = null;
        }
        if (positiveSound != null) {
            positiveSound.release();
        }
        super.onDestroy();
    }

    public static void restartGame(IdentifyLetterActivity activity) {
        activity.setupLetters();
    }

}
