/*
 * Opens the source named by a message input and stacks wrapper streams on it: an interceptor layer
 * when some factory produces an interceptor, then one decoder per decoder factory in list order.
 * The outermost stream is returned, so a read passes through the last decoder first and reaches
 * the raw stream last. The class also checks byte ranges for well-formed UTF-8.
 */
package recaptcha;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class StreamOpener implements MessageReader {
    public static final StreamOpener INSTANCE = new StreamOpener();

    public StreamOpener() {
    }

    public StreamOpener(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }


    @Override
    public Object read(MessageInput input) throws IOException {
        return openStream(input);
    }

    public static final InputStream openStream(MessageInput input) throws IOException {
        InputStream stream = input.fetcher.open(input.source);
        // Holds the chain from innermost to outermost; each new layer wraps the current last
        // entry.
        ArrayList streams = new ArrayList();
        streams.add(stream);
        InterceptorFactory factory;
        Interceptor interceptor;
        if (!input.interceptors.isEmpty()) {
            ArrayList<Interceptor> created = new ArrayList<>();
            Iterator factoryIterator = input.interceptors.iterator();

            while(factoryIterator.hasNext()) {
                factory = (InterceptorFactory)factoryIterator.next();
                interceptor = factory.create();
                // Factories that return null are skipped; if none produce an interceptor, no
                // intercepting layer is added.
                if (interceptor != null) {
                    created.add(interceptor);
                }
            }

            InterceptingInputStream intercepting;
            if (!created.isEmpty()) {
                intercepting = new InterceptingInputStream(stream, created);
            } else {
                intercepting = null;
            }

            if (intercepting != null) {
                streams.add(intercepting);
            }
        }

        DecoderFactory decoder;
        for(Iterator decoderIterator = input.decoders.iterator(); decoderIterator.hasNext(); ) {
            decoder = (DecoderFactory)decoderIterator.next();
            // Each decoder wraps the stream added just before it, so decoders A then B build raw,
            // A(raw), B(A(raw)).
            InputStream previous = (InputStream)ListSupport.last(streams);
            streams.add(decoder.create(previous));
        }

        // Reversing puts the outermost stream first; for raw, intercept, A, B the method returns
        // B.
        Collections.reverse(streams);
        return (InputStream)streams.get(0);
    }

    // Returns whether bytes[0, limit) is well-formed UTF-8.
    public boolean isValidUtf8(byte[] bytes, int limit) {
        int index = 0;

        // Bytes 0 to 127 are one-byte characters and are skipped quickly; a range of only such
        // bytes returns true here.
        while(index < limit && bytes[index] >= 0) {
            ++index;
        }

        if (index >= limit) {
            return true;
        } else {
            while(index < limit) {
                byte lead = bytes[index++];
                if (lead < 0) {
                    // Leads below -32, that is 0x80 to 0xDF, take the two-byte path; leads below
                    // -62 are continuation bytes or overlong forms and end in false.
                    if (lead < -32) {
                        if (index >= limit) {
                            return lead == 0;
                        }

                        if (lead >= -62) {
                            // A continuation byte is any value up to -65, that is 0x80 to 0xBF.
                            if (bytes[index++] <= -65) {
                                continue;
                            }
                        }
                    } else if (lead < -16) {
                        // When fewer than two bytes remain after a three-byte lead, the tail
                        // helper decides the result.
                        if (index >= limit - 1) {
                            return Utf8Utils.validateTail(bytes, index, limit) == 0;
                        }

                        byte second = bytes[index++];
                        // After lead -32 (0xE0) the second byte must be at least -96 (0xA0) to
                        // reject overlong forms, and after -19 (0xED) it must stay below -96 to
                        // reject surrogate code points.
                        if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                            if (bytes[index++] <= -65) {
                                continue;
                            }
                        }
                    } else {
                        if (index >= limit - 2) {
                            return Utf8Utils.validateTail(bytes, index, limit) == 0;
                        }

                        byte second = bytes[index++];
                        // This shifted sum rejects four-byte sequences that would be overlong or
                        // encode a code point above U+10FFFF.
                        if (second <= -65 && (lead << 28) + (second + 112) >> 30 == 0) {
                            if (bytes[index++] <= -65) {
                                if (bytes[index++] <= -65) {
                                    continue;
                                }
                            }
                        }
                    }

                    return false;
                }
            }

            return true;
        }
    }
}
