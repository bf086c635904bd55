/*
 * Wraps an input stream so that each successful read notifies a list of interceptors, and closing
 * closes every interceptor before the wrapped stream. Reads go straight to the wrapped stream and
 * their results come back unchanged. Interceptors learn only that a read happened, never the bytes
 * or the count.
 */
package recaptcha;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

public final class InterceptingInputStream extends FilterInputStream {
    public final List<Interceptor> interceptors;
    public static final int DEFAULT_FLAGS;

    public InterceptingInputStream(InputStream stream, List<Interceptor> interceptors) {
        super(stream);
        this.interceptors = interceptors;
    }

    @Override
    public final int read() throws IOException {
        int result = this.in.read();
        // Interceptors are notified for any result other than end of stream, including a zero-byte
        // read.
        if (result != -1) {
            Iterator iterator = this.interceptors.iterator();

            while(iterator.hasNext()) {
                Interceptor interceptor = (Interceptor)iterator.next();
                interceptor.onRead();
            }
        }

        return result;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        // Bulk reads notify once per call, so a 100-byte read and a 1-byte read each trigger
        // exactly one onRead.
        int result = this.in.read(buffer);
        if (result != -1) {
            Iterator iterator = this.interceptors.iterator();

            while(iterator.hasNext()) {
                Interceptor interceptor = (Interceptor)iterator.next();
                interceptor.onRead();
            }
        }

        return result;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int result = this.in.read(buffer, offset, length);
        if (result != -1) {
            Iterator iterator = this.interceptors.iterator();

            while(iterator.hasNext()) {
                Interceptor interceptor = (Interceptor)iterator.next();
                interceptor.onRead();
            }
        }

        return result;
    }

    @Override
    public final void close() throws IOException {
        // Every interceptor gets a close call even if an earlier one throws, and the wrapped
        // stream is closed only after all of them.
        Iterator iterator = this.interceptors.iterator();

        while(iterator.hasNext()) {
            Interceptor interceptor = (Interceptor)iterator.next();

            try {
                interceptor.close();
            } catch (Throwable ignored) {
                // Interceptor failures on close are ignored.
            }
        }

        super.close();
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
