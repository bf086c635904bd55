package recaptcha;

import java.util.AbstractList;

/** A read-only view of an int list field as typed values, converted one by one. */
public final class ListView<T> extends AbstractList<T> {

    private final IntList values;
    private final MapEntryDefault<Integer, T> converter;

    public ListView(IntList values, MapEntryDefault<Integer, T> converter) {
        this.values = values;
        this.converter = converter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get(int index) {
        // Converted on every call and never cached, so changes to the int list show through.
        return (T) converter.convert(values.getInt(index));
    }

    @Override
    public int size() {
        return values.size();
    }
}
