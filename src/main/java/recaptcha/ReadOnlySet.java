package recaptcha;

/** Immutable set that makes its list view from entryList(). */
public abstract class ReadOnlySet<E> extends ImmutableSet<E> {

    public abstract ReadOnlyList<E> entryList();

    /** The iterator, typed as read-only. */
    public abstract ReadOnlyIterator readOnlyIterator();

    /**
     * Final, so a subclass changes the list view through entryList() only.
     */
    @Override
    public final ImmutableList<E> asImmutableList() {
        return entryList();
    }
}
