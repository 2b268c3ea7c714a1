/*
 * Restarts the letters-order game from a dialog. Any button starts a fresh LettersOrderActivity
 * and finishes the current one, so the old game is not left behind it.
 */
package app.welronia.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.beltanex.welronia.LettersOrderActivity;

public final class LettersOrderDialogListener implements DialogInterface.OnClickListener
{
    public final LettersOrderActivity activity;

    public LettersOrderDialogListener(LettersOrderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        LettersOrderActivity self = this.activity;
        self.startActivity(new Intent(self, LettersOrderActivity.class));
        self.finish();
    }
}
