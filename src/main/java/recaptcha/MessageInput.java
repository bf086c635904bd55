package recaptcha;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** What a read needs: where the data is, how to open it, and the streams to wrap it in. */
public final class MessageInput {

    public final Fetcher fetcher;
    public final Uri source;
    /**
     * The lists are kept as given, not copied, so later changes by the caller show through here.
     */
    public final List<InterceptorFactory> interceptors;
    public final List<DecoderFactory> decoders;

    public MessageInput(Fetcher fetcher, Uri source, List<InterceptorFactory> interceptors, List<DecoderFactory> decoders) {
        this.fetcher = fetcher;
        this.source = source;
        this.interceptors = interceptors;
        this.decoders = decoders;
    }

    /** Opens the stored data for reading. */
    public interface Fetcher {
        InputStream open(Uri source) throws IOException;
    }
}
