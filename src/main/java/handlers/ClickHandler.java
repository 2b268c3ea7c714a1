package handlers;

import android.view.View;

import com.beltanex.welronia.LetterView;
import com.beltanex.welronia.LettersOrderActivity;

public final class ClickHandler implements View.OnClickListener
{
    // 3: the hint, which shows the letters not yet placed dimmed in their cells
    public final int action;
    public final LettersOrderActivity activity;

    public ClickHandler(int action, LettersOrderActivity activity)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // With any action other than 3, the tap does nothing.
        switch (action)
        {
            case 3:
            {
                // Cells are in alphabet order, so those from currentPosition on are not placed yet.
                LetterView[] cells = activity.gridLayout.getLetterViewsArray();
                // Cells before currentPosition keep full alpha; when currentPosition equals
                // cells.length, nothing is dimmed.
                for (int index = activity.currentPosition; index < cells.length; index++)
                {
                    // A blank cell shows no letter, so it is made visible before setHint dims it.
                    cells[index].setLetterVisibility(true);
                    cells[index].setHint(true);
                }
                return;
            }
        }
    }
}
