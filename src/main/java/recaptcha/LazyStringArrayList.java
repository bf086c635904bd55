/*
 * String list that may hold some elements as undecoded bytes. get decodes a bytes element as UTF-8
 * on first read and stores the string in its place. Changes are refused once the list is frozen,
 * as EMPTY is from the start.
 */
package recaptcha;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A string list field (as protobuf's LazyStringArrayList); EMPTY is the shared frozen empty one. */
public final class LazyStringArrayList extends MutableListBase<String> implements StringList<String>, ByteOrStringList {

    public static final LazyStringArrayList EMPTY = new LazyStringArrayList(new ArrayList<>());

    static {
        // EMPTY is frozen as soon as the class loads, so every user of the shared instance must
        // copy it before adding.
        EMPTY.mutable = false;
    }

    private final ArrayList<Object> elements;

    private LazyStringArrayList(ArrayList<Object> elements) {
        this.elements = elements;
    }

    @Override
    public boolean isModifiable() {
        return mutable;
    }

    @Override
    public LazyStringArrayList mutableCopyWithCapacity(int capacity) {
        // The capacity is at least the current size; strings and byte holders are shared with the
        // original, not duplicated.
        ArrayList<Object> copy = new ArrayList<>(Math.max(capacity, elements.size()));
        copy.addAll(elements);
        return new LazyStringArrayList(copy);
    }

    @Override
    public List<?> getElements() {
        // An unmodifiable but live view, so later changes to the list show through it.
        return Collections.unmodifiableList(elements);
    }

    @Override
    public void addBytes(SignalValueHolder bytes) {
        ensureIsMutable();
        elements.add(bytes);
        modCount++;
    }

    /** The element as a string; one held as bytes is decoded as UTF-8 and kept so. */
    @Override
    public String get(int index) {
        Object element = elements.get(index);
        if (element instanceof String) {
            return (String) element;
        }
        SignalValueHolder bytes = (SignalValueHolder) element;
        byte[] copy = new byte[bytes.getLength()];
        bytes.copyTo(copy, copy.length);
        String text = new String(copy, Internal.UTF_8);
        // Storing the decoded string skips ensureIsMutable and modCount, so this caching also
        // happens on a frozen list.
        elements.set(index, text);
        return text;
    }

    @Override
    public void add(int index, String element) {
        ensureIsMutable();
        elements.add(index, element);
        modCount++;
    }

    @Override
    public String remove(int index) {
        ensureIsMutable();
        Object removed = elements.remove(index);
        modCount++;
        // An element still held as bytes is removed but reported as null.
        return removed instanceof String ? (String) removed : null;
    }

    @Override
    public int size() {
        return elements.size();
    }
}
