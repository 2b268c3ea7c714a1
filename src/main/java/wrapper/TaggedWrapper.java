package wrapper;

// An object together with a tag that tells what it is
public final class TaggedWrapper
{
    /**
     * Read the tag before casting value; tag 10 marks an InputContentInfoCompat.
     */
    public final int tag;
    public final Object value;

    public TaggedWrapper(int tag, Object value)
    {
        this.tag = tag;
        this.value = value;
    }
}
