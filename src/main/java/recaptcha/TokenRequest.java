/*
 * Message built on GeneratedMessageLite that holds a request's settings, device signals, version
 * string, a list of keys and a list of event numbers. Static setters and add methods change a
 * given instance in place, and the getters fall back to default instances for unset messages. The
 * key and event lists start as the shared empty lists, so each add method first swaps in a mutable
 * copy sized 10 when empty or double the current size. dynamicMethod uses the same request codes
 * as ModelMessage, shifted by one before comparison.
 */
package recaptcha;

import device.DeviceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class TokenRequest extends GeneratedMessageLite<TokenRequest, TokenRequestBuilder> implements MessageLiteOrBuilder {
    private static final TokenRequest DEFAULT_INSTANCE = new TokenRequest();
    /**
     * Used by getEventsList to present the stored ints as SignalValue items.
     */
    private static final MapEntryDefault<Integer, SignalValue> entryConverter = new DeviceUtils();
    private static volatile Parser<TokenRequest> parser;
    private TokenSettings settings;
    private SignalsMessage device;
    private String version_ = "";
    private StringList<String> keys_;
    private IntList events_;

    static {
        GeneratedMessageLite.registerDefaultInstance(TokenRequest.class, DEFAULT_INSTANCE);
    }

    /**
     * Appends keys to the request in place; a null element rolls back everything this call
     * appended and throws NullPointerException.
     */
    public static void addAllKeys(TokenRequest request, Iterable iterable) {
        StringList<String> stringList = request.keys_;
        if (!stringList.isModifiable()) {
            int size = stringList.size();
            // Capacity is 10 for an empty list and double the size otherwise, so 6 keys give room
            // for 12.
            request.keys_ = stringList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        List target = request.keys_;
        Objects.requireNonNull(iterable);
        // Lazy string lists are copied element by element, keeping byte values as bytes; this path
        // needs the target to be a ByteOrStringList too.
        if (iterable instanceof ByteOrStringList) {
            List elements = ((ByteOrStringList) iterable).getElements();
            ByteOrStringList lazyList = (ByteOrStringList) target;
            int startSize = target.size();
            for (Object obj : elements) {
                if (obj == null) {
                    int currentSize = lazyList.size();
                    StringBuilder sb = new StringBuilder(37);
                    sb.append("Element at index ");
                    // The index is relative to this call: with 3 keys already present and [a,
                    // null] added, the message says index 1 and a is removed again.
                    sb.append(currentSize - startSize);
                    sb.append(" is null.");
                    String message = sb.toString();
                    int index = lazyList.size();
                    while (true) {
                        index--;
                        if (index >= startSize) {
                            lazyList.remove(index);
                        } else {
                            throw new NullPointerException(message);
                        }
                    }
                } else if (obj instanceof SignalValueHolder) {
                    lazyList.addBytes((SignalValueHolder) obj);
                } else {
                    lazyList.add((String) obj);
                }
            }
        } else if (iterable instanceof NonBoxingCollection) {
            target.addAll((Collection) iterable);
        } else {
            // Capacity is reserved up front only when the target is an ArrayList and the source
            // size is known.
            if ((target instanceof ArrayList) && (iterable instanceof Collection)) {
                ((ArrayList) target).ensureCapacity(target.size() + ((Collection) iterable).size());
            }
            int startSize = target.size();
            for (Object element : iterable) {
                if (element == null) {
                    int currentSize = target.size();
                    StringBuilder sb = new StringBuilder(37);
                    sb.append("Element at index ");
                    sb.append(currentSize - startSize);
                    sb.append(" is null.");
                    String message = sb.toString();
                    int index = target.size();
                    while (true) {
                        index--;
                        if (index >= startSize) {
                            target.remove(index);
                        } else {
                            throw new NullPointerException(message);
                        }
                    }
                } else {
                    target.add(element);
                }
            }
        }
    }

    /**
     * Appends the number of each SignalValue to the event list, growing it as addAllKeys does; a
     * null element fails at getNumber without removing earlier additions.
     */
    public static void addAllEvents(TokenRequest request, Iterable iterable) {
        IntList intList = request.events_;
        if (!((MutableListBase) intList).mutable) {
            IntArrayList frozenList = (IntArrayList) intList;
            int size = frozenList.size;
            int capacity = 10;
            if (size != 0) {
                capacity = size + size;
            }
            request.events_ = frozenList.mutableCopyWithCapacity(capacity);
        }
        for (SignalValue value : (Iterable<SignalValue>) iterable) {
            IntList events = request.events_;
            int number = value.getNumber();
            ((IntArrayList) events).addInt(number);
        }
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one: 0 returns 1, 2 the message info, 3 a new instance, 4 a
        // builder, 5 the default instance and 6 the parser, and any other code returns null.
        int method = i - 1;
        if (method == 0) {
            return (byte) 1;
        }
        if (method != 2) {
            if (method == 3) {
                return new TokenRequest();
            }
            if (method == 4) {
                return new TokenRequestBuilder(null);
            }
            if (method == 5) {
                return DEFAULT_INSTANCE;
            }
            if (method != 6) {
                return null;
            }
            // Same double-checked lazy parser creation as ModelMessage, relying on the volatile
            // field.
            Parser<TokenRequest> localParser = parser;
            if (localParser == null) {
                synchronized (TokenRequest.class) {
                    localParser = parser;
                    if (localParser == null) {
                        localParser = new InstanceParser<>(DEFAULT_INSTANCE);
                        parser = localParser;
                    }
                }
            }
            return localParser;
        }
        Object[] objects = {"", "", "", "", ""};
        TokenRequest tokenRequest = DEFAULT_INSTANCE;
        return new RawMessageInfo(tokenRequest, "", objects);
    }

    public static void setDevice(TokenRequest request, SignalsMessage signalsMessage) {
        // Each setter rejects null with NullPointerException before storing.
        Objects.requireNonNull(signalsMessage);
        request.device = signalsMessage;
    }

    /**
     * version_ starts empty and this setter rejects null, so getVersion never returns null.
     */
    public static void setVersion(TokenRequest request, String str) {
        Objects.requireNonNull(str);
        request.version_ = str;
    }

    public static void setSettings(TokenRequest request, TokenSettings settings) {
        Objects.requireNonNull(settings);
        request.settings = settings;
    }

    public static TokenRequestBuilder newBuilder() {
        return (TokenRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final TokenSettings getSettings() {
        TokenSettings settings = this.settings;
        // An unset settings field reads as the default instance, not null.
        return settings == null ? TokenSettings.getDefaultInstance() : settings;
    }

    public static TokenRequest defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final SignalsMessage getDevice() {
        SignalsMessage signalsMessage = this.device;
        if (signalsMessage == null) {
            return SignalsMessage.getDefaultInstance();
        }
        return signalsMessage;
    }

    public static TokenRequest getDefault() {
        return DEFAULT_INSTANCE;
    }

    public final String getVersion() {
        return this.version_;
    }

    public final List<String> getKeysList() {
        // Returns the field's list directly; an add that swaps in a mutable copy leaves earlier
        // returned lists unchanged.
        return this.keys_;
    }

    public final List<SignalValue> getEventsList() {
        // A new view wrapping the current int list is built on each call.
        return new ListView(this.events_, entryConverter);
    }

    {
        // New instances share the static empty lists until an add method replaces them.
        LazyStringArrayList emptyStringList = LazyStringArrayList.EMPTY;
        this.keys_ = (StringList<String>) (StringList) emptyStringList;
        this.events_ = IntArrayList.EMPTY;
    }
}
