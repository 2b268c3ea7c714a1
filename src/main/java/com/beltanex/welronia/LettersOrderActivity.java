/*
 * Runs an ordering game with two copies of the default letter set. A shuffled copy is listed in a
 * horizontal RecyclerView, and an unshuffled copy fills a grid of hidden cells in the set's own
 * order. The adapter gets this activity as its LetterSelectionListener. onLetterSelected accepts
 * only the letter whose id equals currentPosition; it reveals that cell, plays the letter's sound
 * and removes the letter from the list, while any other pick shakes. When the list is empty, a
 * non-cancelable dialog offers a new game.
 */
package com.beltanex.welronia;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alphabet.Letter;
import alphabet.LetterSet;

import handlers.ClickHandler;

import app.welronia.ui.LetterAdapter;
import app.welronia.ui.LetterSelectionListener;
import app.welronia.ui.LettersOrderDialogListener;

import java.util.Collections;
import java.util.LinkedList;

public class LettersOrderActivity extends AppCompatActivity
        implements LetterSelectionListener {

    public LetterSet letterSet;
    /**
     * Count of letters placed so far, which is both the id expected next and the index of the next
     * grid cell. The code therefore relies on each letter's id equalling its index in the
     * unshuffled set.
     */
    public int currentPosition = 0;
    public MediaPlayer sound;
    public LetterAdapter adapter;
    public ImageView hintButton;
    public LetterGridLayout gridLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letters_order);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        LetterSet correctOrderLetterSet = new LetterSet(LetterSet.DEFAULT);

        letterSet = new LetterSet(LetterSet.DEFAULT);
        Collections.shuffle(letterSet.letters);
        gridLayout =
                findViewById(R.id.grid_layout);

        recyclerView =
                findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager;
        // For a right-to-left set the manager lays items out reversed, so the first item sits at
        // the right edge.
        if (correctOrderLetterSet.rightToLeft) {
            layoutManager =
                    new LinearLayoutManager(this,
                            RecyclerView.HORIZONTAL,
                            true);
            layoutManager.setStackFromEnd(false);
        } else {
            layoutManager =
                    new LinearLayoutManager(this,
                            RecyclerView.HORIZONTAL,
                            false);
        }
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LetterAdapter(letterSet, this);
        recyclerView.setAdapter(adapter);

        int lettersInRow = gridLayout.getResources().getInteger(R.integer.letters_in_row);
        LinkedList<Letter> orderedLetters = correctOrderLetterSet.letters;
        // Rounds up so a partial last row still gets a row; for example, 22 letters at 6 per row
        // need 4 rows.
        int rowCount = (int) Math.ceil((double) orderedLetters.size() / lettersInRow);
        // For example, a 1080-pixel screen with 6 columns and a 10-pixel margin gives cells (1080
        // - 70) / 6 = 168 pixels wide.
        int gridMargin = (int) gridLayout.getResources().getDimension(R.dimen.cell_margin);
        // Cells share the screen width, leaving a margin around each column
        int cellWidth = (getResources().getDisplayMetrics().widthPixels - (lettersInRow + 1) * gridMargin) / lettersInRow;
        gridLayout.setColumnCount(lettersInRow);
        gridLayout.setRowCount(rowCount);
        gridLayout.letterViews = new LetterView[orderedLetters.size()];
        for (int index = 0; index < orderedLetters.size(); index++) {
            FrameLayout frame = (FrameLayout) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.letter_frame_layout, gridLayout, false);
            LetterView letterView = frame.findViewById(R.id.letter_view_in_frame);
            letterView.setLetter(correctOrderLetterSet.getLetter(index));
            // Cells start blank, and onLetterSelected restores the text once the matching letter
            // is picked.
            letterView.setLetterVisibility(false);
            letterView.setRotationY(180.0f);
            letterView.setTextColor(ContextCompat.getColor(this, correctOrderLetterSet.getLetter(index).colorResId));
            gridLayout.letterViews[index] = letterView;
            int cellMargin = (int) gridLayout.getResources().getDimension(R.dimen.cell_margin);
            // Height is the width divided by 0.6, so a 168-pixel-wide cell is 280 pixels tall.
            gridLayout.addView(frame, cellWidth, (int) (cellWidth / 0.6));
            // Only the first column and the first row get a leading margin
            int leftMargin = index % gridLayout.getColumnCount() == 0 ? cellMargin : 0;
            // With 6 columns, index 7 is in column 1 and row 1, so it gets neither leading margin.
            // Every cell gets trailing and bottom margins, which keeps the gaps between cells one
            // margin wide.
            int topMargin = index / gridLayout.getColumnCount() == 0 ? cellMargin : 0;
            ((GridLayout.LayoutParams) frame.getLayoutParams()).setMargins(leftMargin, topMargin, cellMargin, cellMargin);
        }

        hintButton = findViewById(R.id.letters_order_hint_button);
        hintButton.setOnClickListener(new ClickHandler(3, this));
    }

    /**
     * The letter whose id is currentPosition goes to its cell and leaves the list; any other
     * letter shakes.
     */
    @Override
    public void onLetterSelected(LetterView letterView) {
        Letter letter = letterView.getLetter();
        // A wrong pick shakes the view 10 pixels each way over 440 ms and ends at 0, so the view
        // returns to its place.
        if (letter.id != currentPosition) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(letterView, "translationX", -10f, 10f, -10f, 10f, -10f, 10f, 0f);
            objectAnimator.setDuration(440);
            objectAnimator.start();
            return;
        }
        // The cell revealed is the one at currentPosition, which holds the same letter in the
        // unshuffled order.
        LetterView cell = gridLayout.getLetterViewsArray()[currentPosition];
        cell.setLetterVisibility(true);
        cell.setHint(false);
        // The previous letter's player is released before a new one is created, so only one letter
        // sound is held at a time.
        if (sound != null) {
            sound.release();
        }
        sound = MediaPlayer.create(this, letter.soundResId);
        sound.start();
        // The letter is removed at its index in the shuffled list, and the adapter is told that
        // same position so the RecyclerView stays in step with the data.
        int position = letterSet.letters.indexOf(letter);
        letterSet.letters.remove(position);
        adapter.notifyItemRemoved(position);
        currentPosition++;
        // The list is empty only after the last letter is placed. Because the dialog cannot be
        // cancelled, its new-game button is the only way on.
        if (letterSet.letters.isEmpty()) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.letters_order_done)
                    .setCancelable(false)
                    .setPositiveButton(R.string.new_game, new LettersOrderDialogListener(this))
                    .show();
        }
    }

    @Override
    public final void onDestroy() {
        if (sound != null) {
            sound.release();
        }
        super.onDestroy();
    }

}
