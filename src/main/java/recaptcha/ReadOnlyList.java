package recaptcha;

/** The immutable list under the name some callers use. */
public abstract class ReadOnlyList<E> extends ImmutableList<E> {
}
