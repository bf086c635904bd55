/*
 * Bundles a target, an ordering flag and the byte sink carrying its data. All three are fixed at
 * construction.
 */
package recaptcha;

import targets.Target;

public final class PendingRequest {
    public final ByteSink buffer;
    public final boolean ordered;
    public final Target target;

    public PendingRequest(Target target, boolean z, ByteSink byteSink) {
        this.target = target;
        this.ordered = z;
        this.buffer = byteSink;
    }
}
