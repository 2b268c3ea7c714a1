/*
 * Feeds a LetterSet into a RecyclerView. Each created LetterView is mirrored and gets a click
 * listener, and each bind shows the letter at that position in its own colour.
 */
package app.welronia.ui;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.beltanex.welronia.LetterView;
import com.beltanex.welronia.R;

import alphabet.LetterSet;
import alphabet.Letter;
import compat.ColorCompat;
import recycler.ItemAdapter;
import recycler.ItemHolder;

// Adapter for the letters of the alphabet
public final class LetterAdapter extends ItemAdapter
{

    public final LetterSet alphabet;
    public final LetterSelectionListener selectionListener;

    public LetterAdapter(LetterSet alphabet, LetterSelectionListener selectionListener)
    {
        this.alphabet = alphabet;
        this.selectionListener = selectionListener;
    }

    // Creates the view holder for every letter
    @Override
    public ItemHolder onCreateViewHolder(RecyclerView parent)
    {
        LetterView letterView = (LetterView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.letter_view, parent, false);
        // The view is flipped once at creation, so recycled views keep the mirror without any work
        // during binding.
        letterView.setRotationY(180f);
        letterView.setOnClickListener(new LetterItemClickListener(this, 2, letterView));
        return new LetterViewHolder(letterView);
    }

    @Override
    public int getItemCount()
    {
        // Positions run from 0 to size minus one, which is the range getLetter is called with.
        return alphabet.letters.size();
    }

    // binds the view by its position
    @Override
    public void onBindViewHolder(ItemHolder holder, int position)
    {
        Letter letter = alphabet.getLetter(position);
        LetterView letterView = (LetterView) holder.itemView;
        letterView.setLetter(letter);
        // Colour is set on every bind because a recycled view still carries its previous letter's
        // colour.
        letterView.setTextColor(ColorCompat.getColor(letterView.getContext(), letter.colorResId));
    }
}
