/*
 * Text view that, when inflated from layout XML, replaces its typeface with the bundled gan font
 * resource, so LetterView, which extends it, draws letters in that font.
 */
package com.beltanex.welronia;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

public class GanTextView extends AppCompatTextView {

    public GanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface ganFont = ResourcesCompat.getFont(context, R.font.gan);
        setTypeface(ganFont);
    }
}
