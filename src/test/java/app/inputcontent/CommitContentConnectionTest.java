/*
 * Tests CommitContentConnection placed in front of another input connection. Committed content
 * reaches the listener as tag 10 wrapping an InputContentInfoCompat that keeps the content URI,
 * description and link. When the listener declines, the call still returns true, the value the
 * wrapped target gives. A third test checks that InputContentInfoImpl built from URIs keeps them
 * and unwraps to its own info field.
 */
package app.inputcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wrapper.TaggedWrapper;

@RunWith(RobolectricTestRunner.class)
public class CommitContentConnectionTest {

    private static final Uri CONTENT = Uri.parse("content://com.beltanex.welronia/letter.png");
    private static final Uri LINK = Uri.parse("https://example.org/letter");
    /**
     * One description object is shared by all tests, so assertSame can check that it is passed
     * through without being rebuilt.
     */
    private static final ClipDescription DESCRIPTION = new ClipDescription("letter", new String[]{"image/png"});

    // The wrapped connection: it takes the content itself
    private final InputConnectionWrapper target = new InputConnectionWrapper(null, false) {
        @Override
        public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
            return true;
        }
    };

    @Test
    public void committedContentReachesTheListener() {
        TaggedWrapper[] received = new TaggedWrapper[1];
        CommitContentConnection connection = new CommitContentConnection(target, (content, flags, opts) -> {
            received[0] = content;
            return true;
        });

        assertTrue(connection.commitContent(new InputContentInfo(CONTENT, DESCRIPTION, LINK), 0, null));

        // Tag 10 marks the value as an InputContentInfoCompat, which the cast on the next line
        // relies on.
        assertEquals(10, received[0].tag);
        InputContentInfoCompat info = (InputContentInfoCompat) received[0].value;
        assertEquals(CONTENT, info.getContentUri());
        assertSame(DESCRIPTION, info.getDescription());
        assertEquals(LINK, info.getLinkUri());
    }

    @Test
    public void decliningListenerLeavesTheCallToTheWrappedConnection() {
        boolean[] asked = new boolean[1];
        CommitContentConnection connection = new CommitContentConnection(target, (content, flags, opts) -> {
            asked[0] = true;
            return false;
        });

        // Built without a link URI. The listener returns false, and the call is still expected to
        // return true, the value the target gives for every commit.
        assertTrue(connection.commitContent(new InputContentInfo(CONTENT, DESCRIPTION), 0, null));
        assertTrue(asked[0]);
    }

    @Test
    public void infoMadeFromUrisKeepsThem() {
        InputContentInfoImpl info = new InputContentInfoImpl(CONTENT, DESCRIPTION, LINK);

        assertEquals(CONTENT, info.getContentUri());
        assertSame(DESCRIPTION, info.getDescription());
        assertEquals(LINK, info.getLinkUri());
        // unwrap is expected to hand back the very object held in the info field.
        assertSame(info.info, info.unwrap());
    }
}
