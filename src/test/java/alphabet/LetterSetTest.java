/*
 * Checks that DEFAULT holds the 22 letters in alphabet order, with each id equal to its place. It
 * also checks that reordering a copy's list leaves DEFAULT's order as it was.
 */
package alphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Collections;

public class LetterSetTest {

    @Test
    public void defaultIsTheAlphabetInOrderAndCopiesShuffleAlone() {
        assertEquals(22, LetterSet.DEFAULT.letters.size());
        assertTrue(LetterSet.DEFAULT.rightToLeft);
        for (int place = 0; place < 22; place++) {
            Letter letter = LetterSet.DEFAULT.getLetter(place);
            assertEquals(place, letter.id);
            assertEquals("אבגדהוזחטיכלמנסעפצקרשת".charAt(place), letter.character);
        }

        LetterSet copy = new LetterSet(LetterSet.DEFAULT);
        Collections.reverse(copy.letters);
        // Letter has no equals, so this compares objects. The copy shares DEFAULT's Letter
        // objects; after the reverse its first element is tav rather than alef.
        assertNotEquals(LetterSet.DEFAULT.getLetter(0), copy.getLetter(0));
        for (int place = 0; place < 22; place++) {
            assertEquals(place, LetterSet.DEFAULT.getLetter(place).id);
        }
    }
}
