package alphabet;

import com.beltanex.welronia.R;

import java.util.LinkedList;

// The letters of an alphabet, in its order until a game shuffles a copy
public final class LetterSet
{
    /**
     * Colours repeat every four letters: ids 0, 4 and 8 get letterRed, and ids 1, 5 and 9 get
     * letterBlue.
     */
    private static final int[] COLORS = {R.color.letterRed, R.color.letterBlue, R.color.letterGreen, R.color.letterPurple};

    // The Hebrew alphabet, alef to tav
    public static final LetterSet DEFAULT = new LetterSet(true, "אבגדהוזחטיכלמנסעפצקרשת", new int[]{
            R.raw.letter_alef, R.raw.letter_bet, R.raw.letter_gimel, R.raw.letter_dalet, R.raw.letter_he,
            R.raw.letter_vav, R.raw.letter_zayin, R.raw.letter_het, R.raw.letter_tet, R.raw.letter_yod,
            R.raw.letter_kaf, R.raw.letter_lamed, R.raw.letter_mem, R.raw.letter_nun, R.raw.letter_samekh,
            R.raw.letter_ayin, R.raw.letter_pe, R.raw.letter_tsadi, R.raw.letter_qof, R.raw.letter_resh,
            R.raw.letter_shin, R.raw.letter_tav});

    public final LinkedList<Letter> letters = new LinkedList<>();
    public final boolean rightToLeft;

    /**
     * soundResIds needs at least as many entries as characters has chars, or the loop throws.
     */
    private LetterSet(boolean rightToLeft, String characters, int[] soundResIds)
    {
        this.rightToLeft = rightToLeft;
        for (int id = 0; id < characters.length(); id++)
            letters.add(new Letter(id, characters.charAt(id), COLORS[id % COLORS.length], soundResIds[id]));
    }

    // A copy whose letters can be reordered without touching the original
    public LetterSet(LetterSet letterSet)
    {
        rightToLeft = letterSet.rightToLeft;
        // Shares the Letter objects; only the list, and so the order, belongs to the copy.
        letters.addAll(letterSet.letters);
    }

    public Letter getLetter(int index)
    {
        return letters.get(index);
    }
}
