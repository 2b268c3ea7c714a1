/*
 * Adapts a framework InputContentInfo to InputContentInfoCompat, passing every accessor and the
 * permission request unchanged to the held object.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

// Wraps a framework InputContentInfo
public final class InputContentInfoImpl implements InputContentInfoCompat
{

    public final InputContentInfo info;

    public InputContentInfoImpl(Object inputContentInfo)
    {
        // The cast throws ClassCastException for any other type, so callers must pass a real
        // InputContentInfo.
        info = (InputContentInfo) inputContentInfo;
    }

    // Creates a new framework InputContentInfo from the given URIs and description
    public InputContentInfoImpl(Uri contentUri, ClipDescription description, Uri linkUri)
    {
        InputContentApi.checkAvailable();
        info = InputContentApi.createInfo(contentUri, description, linkUri);
    }

    @Override
    public final Uri getContentUri()
    {
        return info.getContentUri();
    }

    @Override
    public final ClipDescription getDescription()
    {
        return info.getDescription();
    }

    @Override
    public final Uri getLinkUri()
    {
        return info.getLinkUri();
    }

    @Override
    public final void requestPermission()
    {
        info.requestPermission();
    }

    @Override
    public final Object unwrap()
    {
        // Returns the same framework object that was given to or built in the constructor, so it
        // can be handed back to platform APIs.
        return info;
    }
}
