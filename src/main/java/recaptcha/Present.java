/*
 * Holds a value that is there: isPresent is always true, get returns the held reference, and two
 * instances are equal when their references are equal.
 */
package recaptcha;

import javax.annotation.CheckForNull;

public final class Present<T> extends Optional<T> {
    private final T reference;

    public Present(T reference) {
        this.reference = reference;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final T get() {
        return this.reference;
    }

    @Override
    public final boolean equals(@CheckForNull Object other) {
        if (other instanceof Present) {
            Present present = (Present)other;
            return this.reference.equals(present.reference);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The held value's hash is offset by a fixed constant.
        return this.reference.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String text = String.valueOf(this.reference);
        // An instance holding 5 prints as Optional.of(5).
        return "Optional.of(" + text + ")";
    }
}
