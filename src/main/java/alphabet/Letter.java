package alphabet;

// One letter: its place in the alphabet order, how it is written, its colour and its sound
public final class Letter
{
    /**
     * Place in the alphabet order, from 0; it stays the same when a LetterSet copy is reordered.
     */
    public final int id;
    public final char character;
    public final int colorResId;
    public final int soundResId;

    public Letter(int id, char character, int colorResId, int soundResId)
    {
        this.id = id;
        this.character = character;
        this.colorResId = colorResId;
        this.soundResId = soundResId;
    }
}
