/*
 * Abstract base that adds nothing to Closeable; subclasses supply close.
 */
package recaptcha;

import java.io.Closeable;

public abstract class CloseableBase implements Closeable {
}
