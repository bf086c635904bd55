package provider;

/** A source of one value. */
public final class ValueSource {

    /** Produces the value on request. */
    public interface Factory {
        /**
         * Called each time the value is wanted. Caching is up to the implementer.
         */
        Object getResult();
    }
}
