/*
 * Transforms an input in one of two ways, chosen by mode. Mode 0 looks up a metadata value under a
 * key built from a namespace and a name. Any other mode runs a delegate transformer while a given
 * scope is made current, then puts the earlier scope back.
 */
package recaptcha;

public final class ContextCallback implements Transformer {
    public final Object first;
    public final Object second;
    /**
     * 0 selects the metadata lookup and any other value selects scoped delegation; only 1 also
     * changes what toString prints.
     */
    public final int mode;

    public ContextCallback(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object input) {
        Object result;
        switch(this.mode) {
            case 0:
                String namespace = (String)this.first;
                String name = (String)this.second;
                Metadata metadata = (Metadata)input;
                String key = GrpcUtil.format(namespace, name);
                MetadataValue value = (MetadataValue)metadata.entries().get(key);
                // A key with no entry yields an empty string, never null.
                result = value == null ? "" : value.asString();
                break;
            default:
                Scope previous = Scopes.setCurrent((Scope)this.first);

                try {
                    result = ((Transformer)this.second).apply(input);
                } finally {
                    // Restoring in finally brings back the caller's scope even when the delegate
                    // throws.
                    Scopes.setCurrent(previous);
                }

                return result;
        }

        return result;
    }

    @Override
    public final String toString() {
        switch(this.mode) {
            case 1:
                String delegate = String.valueOf((Transformer)this.second);
                // The capacity of 14 covers the 13 characters of the prefix plus the closing
                // bracket; a delegate printing as abc gives propagating=[abc].
                return new StringBuilder(delegate.length() + 14).append("propagating=[").append(delegate).append("]").toString();
            default:
                return super.toString();
        }
    }
}
