package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorCompat
{
    // The colour of a colour resource
    public static int getColor(Context context, int colorResId)
    {
        // Gives an ARGB colour value, not a resource id; an unknown colorResId throws.
        return ContextCompat.getColor(context, colorResId);
    }
}
