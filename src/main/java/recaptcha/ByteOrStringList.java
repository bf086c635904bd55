package recaptcha;

import java.util.List;

/** A string list whose elements may be held as bytes until read (as protobuf's LazyStringList). */
public interface ByteOrStringList extends List<String> {

    /** The elements as held: Strings and byte values. */
    List<?> getElements();

    /**
     * Adds an element kept as bytes rather than as a String.
     */
    void addBytes(SignalValueHolder bytes);
}
