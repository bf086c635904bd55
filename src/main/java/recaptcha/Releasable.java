/*
 * A Closeable whose close throws no checked exception, plus a separate release step.
 */
package recaptcha;

import java.io.Closeable;

public interface Releasable extends Closeable {
    @Override
    void close();
    void release();
}
