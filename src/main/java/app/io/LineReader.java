package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * The bytes from pos up to end are read but not yet returned. Every read and close locks on the
 * input stream.
 */
public final class LineReader implements Closeable {
    public final Charset charset;
    public byte[] buffer;
    public int pos;
    public int end;

    public final InputStream input;

    /**
     * Constructs a new {@code LineReader} with a buffer of 8192 bytes.
     *
     * @param in the {@link InputStream} to read data from.
     * @param charset the {@link Charset} used to decode data. Only {@link Encodings#DEFAULT}
     *                is supported.
     * @throws NullPointerException if {@code charset} is null.
     * @throws IllegalArgumentException if the specified charset is not supported.
     */
    public LineReader(InputStream in, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        }
        if (!(charset.equals(Encodings.DEFAULT)
        )) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.input = in;
        this.charset = charset;
        buffer = new byte[8192];
    }

    /**
     * Closes this reader. This implementation closes the buffered source stream and
     * releases the buffer. Nothing is done if this reader has already been
     * closed.
     *
     * @throws IOException if an error occurs while closing this reader.
     */
    @Override public void close() throws IOException {
        synchronized (input) {
            // A null buffer marks the reader closed, so a second close does nothing.
            if (buffer != null) {
                buffer = null;
                input.close();
            }
        }
    }

    /**
     * Reads the next line of text from the source stream. A line is represented
     * by zero or more characters followed by {@code '\n'} or {@code "\r\n"}.
     * The string does not include the newline sequence.
     *
     * @return the contents of the line.
     * @throws EOFException if the end of the source stream is reached before a line ends.
     * @throws IOException if this reader is closed or some other I/O error occurs.
     */
    public String readLine() throws IOException {
        synchronized (input) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // Read more data if the buffer is empty
            if (pos >= end) {
                // At end of stream fillBuffer throws EOFException, so readLine never returns null.
                fillBuffer();
            }
            // Try to find LF in the buffer
            for (int i = pos; i != end; ++i) {
                if (buffer[i] == '\n') {
                    // An empty line has no byte before the LF to check. For "ab\r\n" with pos 0
                    // and i 3, the length is 3 - 0 - 1 = 2, giving "ab".
                    int newlineLength = (i == pos ? 0: (buffer[i - 1] == '\r'? 1 : 0));
                    String res = new String(buffer, pos, i - pos - newlineLength, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override public String toString() {
                    int length = count;
                    // The CR is stripped only here, because in a split line the CR may end one
                    // fill while the LF starts the next.
                    if (length > 0 && buf[length - 1] == '\r') {
                        length--;
                    }
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };

            // There is no length limit: a line longer than the buffer keeps growing out. Bytes of
            // an unterminated last line are dropped when EOFException is thrown.
            while (true) {
                out.write(buffer, pos, end - pos);
                // Mark unterminated line in case fillBuffer throws EOFException or IOException
                end = -1;
                fillBuffer();
                // Try to find LF in the buffer
                for (int i = pos; i != end; ++i) {
                    if (buffer[i] == '\n') {
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    public void fillBuffer() throws IOException {
        // read may return fewer bytes than asked. Only -1 means end of stream.
        int result = input.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }
}
