package app.welronia.ui;

import android.view.View;

import com.beltanex.welronia.LetterView;

public final class LetterItemClickListener implements View.OnClickListener
{
    // 2: the owner is a LetterAdapter and the view one of its letter views
    public final LetterAdapter owner;
    public final int action;
    public final LetterView view;

    public LetterItemClickListener(LetterAdapter owner, int action, LetterView view)
    {
        this.owner = owner;
        this.action = action;
        this.view = view;
    }

    /**
     * Reports the stored view, not the clicked v, so each listener belongs to one letter view.
     */
    @Override
    public void onClick(View v)
    {
        // With any action other than 2, a tap does nothing.
        switch (action)
        {
            case 2:
                // Hands the tapped letter to the adapter's selection listener
                owner.selectionListener.onLetterSelected(view);
                return;
        }
    }
}
