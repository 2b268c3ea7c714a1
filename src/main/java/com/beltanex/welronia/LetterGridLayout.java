/*
 * Grid layout that also stores the letter views placed in its cells, indexed in cell order. The
 * array stays null until another class assigns it.
 */
package com.beltanex.welronia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

public class LetterGridLayout extends GridLayout {

    public LetterView[] letterViews;

    public LetterGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterView[] getLetterViewsArray() {
        return letterViews;
    }
}
