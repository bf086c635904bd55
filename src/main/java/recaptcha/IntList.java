package recaptcha;

import java.util.List;

/** A list field of ints. */
public interface IntList extends List<Integer> {

    /**
     * Unboxed access to the element at index.
     */
    int getInt(int index);
}
