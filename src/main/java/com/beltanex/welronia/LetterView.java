/*
 * Text view in the gan font that remembers which Letter it shows. Its text can be blanked and
 * restored from that letter, and the hint flag dims the view to 20% opacity.
 */
package com.beltanex.welronia;

import android.content.Context;
import android.util.AttributeSet;

import alphabet.Letter;

public class LetterView extends GanTextView {

    public boolean hint;
    public Letter letter;

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Letter getLetter() {
        return letter;
    }

    public void setHint(boolean showHint) {
        hint = showHint;
        if (hint) {
            setAlpha(0.2f);
        } else {
            setAlpha(1);
        }
    }

    public void setLetter(Letter letter) {
        this.letter = letter;
        setText(String.valueOf(this.letter.character));
    }

    /**
     * Restoring the text rebuilds it from the stored letter, so setLetter must have run first.
     */
    public void setLetterVisibility(boolean letterVisibility) {
        if (!letterVisibility) {
            setText("");
        } else {
            setText(String.valueOf(letter.character));
        }
    }
}
