package recaptcha;

import collections.ArrayBuilder;

/** Key-value extras kept in an array builder; once frozen they must not change. */
public class FrozenMapBase {

    public final ArrayBuilder entries;
    /**
     * Starts false; once it is set, entries must stay as they are.
     */
    public boolean frozen;

    public FrozenMapBase(ArrayBuilder entries) {
        this.entries = entries;
    }
}
