/*
 * Holds two values of any type, null included, fixed at construction, with no equals or hashCode
 * of its own.
 */
package tuples;

/** A pair of values. */
public final class Pair2 {

    private final Object first;
    private final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }
}
