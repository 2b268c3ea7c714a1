package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

// Common interface for wrappers of InputContentInfo
public interface InputContentInfoCompat
{
    // Requests the input method editor to grant a temporal read access permission to the attached
    // content
    void requestPermission();

    // Returns the link URI attached to the content
    Uri getLinkUri();

    // Returns the description of the content
    ClipDescription getDescription();

    // Content URI provided by the content provider
    Uri getContentUri();

    // Returns the underlying object
    Object unwrap();
}
