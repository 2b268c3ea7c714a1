/*
 * Wraps two calls on the framework InputContentInfo. checkAvailable throws
 * UnsupportedOperationException below API 25. createInfo does no check of its own, so it relies on
 * checkAvailable having passed first.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

// Calls on the framework InputContentInfo, which exists from API 25 on
final class InputContentApi
{
    static void checkAvailable()
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1)
            throw new UnsupportedOperationException("InputContentInfo needs API 25");
    }

    static InputContentInfo createInfo(Uri contentUri, ClipDescription description, Uri linkUri)
    {
        return new InputContentInfo(contentUri, description, linkUri);
    }
}
