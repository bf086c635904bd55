package recaptcha;

import java.util.List;

/** A string list field. */
public interface StringList<E> extends List<E> {

    boolean isModifiable();

    /**
     * Returns a copy that takes changes, with room for capacity elements.
     */
    StringList<E> mutableCopyWithCapacity(int capacity);
}
