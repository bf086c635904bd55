/*
 * Declares reading one value of type T from a message input.
 */
package recaptcha;

import java.io.IOException;

public interface MessageReader<T> {
    T read(MessageInput messageInput) throws IOException;
}
