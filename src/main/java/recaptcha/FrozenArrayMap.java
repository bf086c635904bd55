/*
 * Provides one shared empty map instance, built from a zero-capacity builder and marked frozen
 * once while the class initializes.
 */
package recaptcha;

import collections.ArrayBuilder;

public final class FrozenArrayMap extends FrozenMapBase {
    public static final FrozenArrayMap EMPTY;

    static {
        FrozenArrayMap emptyMap = new FrozenArrayMap(new ArrayBuilder<>(0));
        if (emptyMap.frozen) {
            throw new IllegalStateException("Already frozen");
        }
        emptyMap.frozen = true;
        EMPTY = emptyMap;
    }

    public FrozenArrayMap(ArrayBuilder arrayBuilder) {
        super(arrayBuilder);
    }
}
