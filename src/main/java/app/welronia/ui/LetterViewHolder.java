package app.welronia.ui;

import com.beltanex.welronia.LetterView;

import recycler.ItemHolder;

// View holder for the letters of the alphabet
public final class LetterViewHolder extends ItemHolder
{

    /**
     * Holds one LetterView; LetterAdapter casts itemView back to LetterView when binding.
     */
    public LetterViewHolder(LetterView itemView)
    {
        super(itemView);
    }
}
