package androidx.appcompat.widget;

import android.view.View;

import app.welronia.ui.LetterAdapter;

import com.beltanex.welronia.LetterView;

public final class c_2 implements View.OnClickListener
{
    // 2: the owner is a LetterAdapter and the view one of its letter views
    public final Object owner;
    public final int action;
    public final Object view;

    public c_2(Object owner, int action, Object view)
    {
        this.owner = owner;
        this.action = action;
        this.view = view;
    }

    @Override
    public void onClick(View v)
    {
        switch (action)
        {
            case 2:
                // Hands the tapped letter to the adapter's selection listener
                ((LetterAdapter) owner).selectionListener.onLetterSelected((LetterView) view);
                return;
        }
    }
}
