package app.welronia.ui;

import com.beltanex.welronia.LetterView;

// Told which letter of LetterAdapter's list was tapped
public interface LetterSelectionListener
{
    /**
     * Called on every tap, including repeated taps on the same letter.
     */
    void onLetterSelected(LetterView letterView);
}
