package app.inputcontent;

import android.os.Bundle;

import wrapper.TaggedWrapper;

// Handed in by the caller of CommitContentConnection
public interface CommitContentListener
{
    // The committed content wrapped with tag 10, or null; true when the content was handled
    boolean onCommitContent(TaggedWrapper content, int flags, Bundle opts);
}
