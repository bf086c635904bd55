/*
 * Lite protocol-buffer message holding a token, a version, a name list, integer signal values, and
 * nested client info and signals messages. A single default instance is registered at class load.
 * The runtime calls dynamicMethod to get metadata, new instances, builders and a lazily created
 * parser.
 */
package recaptcha;

import app.ui.DeviceUtils;

import java.util.List;

public final class SignalsRequest extends GeneratedMessageLite<SignalsRequest, SignalsRequestBuilder> implements MessageLiteOrBuilder {
    private static final SignalsRequest DEFAULT_INSTANCE;
    private static volatile Parser<SignalsRequest> PARSER;
    private static final MapEntryDefault<Integer, SignalValue> signalValueMap;
    private int bitField;
    private ClientInfo clientInfo;
    private SignalsMessage signals;
    private UnknownFieldSet unknownFields;
    private String token_ = "";
    /**
     * Lists start as shared empty instances, so an unmodified message allocates no list storage.
     */
    private StringList<String> names_ = (StringList<String>) (StringList) LazyStringArrayList.EMPTY;
    private IntList signalValues_ = IntArrayList.EMPTY;
    private String version_ = "";

    static {
        // Mapping passed to the list view in getSignalValues for each stored int.
        signalValueMap = new DeviceUtils();
        SignalsRequest defaultSignals = new SignalsRequest();
        DEFAULT_INSTANCE = defaultSignals;
        GeneratedMessageLite.registerDefaultInstance(SignalsRequest.class, defaultSignals);
    }

    public static SignalsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Generated-message operations, selected by a 1-based index
    @Override
    public final Object dynamicMethod(int which) {
        // The index is shifted to 0-based: an argument of 1 hits case 0 and returns the byte 1,
        // and 7 hits case 6 and returns the parser. Unknown indexes return null.
        switch (which - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                Object[] objArr = new Object[8];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                objArr[3] = "";
                objArr[4] = "";
                objArr[5] = "";
                objArr[6] = "";
                objArr[7] = "";
                // Runtime message info built over the default instance with an eight-slot object
                // array.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            case 1: {
                return null;
            }
            case 3: {
                return new SignalsRequest();
            }
            case 4: {
                return new SignalsRequestBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile field is re-read under the class lock, so
                // only one parser is created when threads race.
                Parser<SignalsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (SignalsRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceParser<SignalsRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        return null;
    }

    public final String getToken() {
        return this.token_;
    }

    public final String getVersion() {
        return this.version_;
    }

    public final List<String> getNames() {
        return this.names_;
    }

    public final List<SignalValue> getSignalValues() {
        // Wraps the int list in a new view on every call, using the mapping for the element type.
        return new ListView<>(this.signalValues_, signalValueMap);
    }

    public final SignalsMessage getSignals() {
        SignalsMessage defaultInstance = this.signals;
        // An unset nested message reads as the SignalsMessage default instance, never null.
        if (defaultInstance == null) {
            defaultInstance = SignalsMessage.getDefaultInstance();
            return defaultInstance;
        }
        return defaultInstance;
    }

    public static SignalsRequest getDefaultInstanceCopy() {
        return DEFAULT_INSTANCE;
    }
}
