package encoding;

import java.io.IOException;
import java.io.OutputStream;

import messages.Message;

/** Firebase Messaging's proto encoder, reached through MessagingClientEventExtension.writeTo. */
public final class DataEncoder {

    public void encode(Message message, OutputStream stream) throws IOException {
        // The extension writes itself to the stream; the stream is not closed here and stays with
        // the caller.
        message.extension.writeTo(stream);
    }
}
