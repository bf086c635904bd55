package recaptcha;

/** Converts stored values of type F to T, with the value that marks an absent entry. */
public interface MapEntryDefault<F, T> extends ValueConverter {

    Object getNoValue();
}
