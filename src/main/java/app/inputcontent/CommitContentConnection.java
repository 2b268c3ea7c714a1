/*
 * Wraps an input connection so that rich content committed by a keyboard is first offered to a
 * listener, and reaches the wrapped connection only when the listener declines it.
 */
package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import wrapper.TaggedWrapper;

public final class CommitContentConnection extends InputConnectionWrapper
{
    public final CommitContentListener callback;

    public CommitContentConnection(InputConnection target, CommitContentListener callback)
    {
        // Passing false makes the wrapper immutable, so its target cannot be replaced later.
        super(target, false);
        this.callback = callback;
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts)
    {
        // Wraps the content info, if there is one and the platform supports it
        TaggedWrapper compatWrapper = (inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
                ? new TaggedWrapper(10, new InputContentInfoImpl(inputContentInfo))
                : null;
        // A true result consumes the commit, and the target never sees it.
        if (callback.onCommitContent(compatWrapper, flags, opts))
            return true;
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
