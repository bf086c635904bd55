package recaptcha;

/** Builds a message: setters write to instance, copied first when it was already built. */
public class MessageBuilder {

    public GeneratedMessageLite<?, ?> instance;
    public boolean isBuilt;

    public MessageBuilder(GeneratedMessageLite<?, ?> defaultInstance) {
        // Works on a new mutable instance, never on the default instance passed in.
        this.instance = defaultInstance.newMutableInstance();
    }

    /** Gives the builder its own copy of the message before a change. */
    public final void copyOnWriteInternal() {
        GeneratedMessageLite<?, ?> copy = instance.newMutableInstance();
        copy.copyFieldsFrom(instance);
        instance = copy;
    }

    public final GeneratedMessageLite<?, ?> build() {
        // Freezes instance only on the first call; later calls return the same frozen object, so a
        // setter must copy first.
        if (!isBuilt) {
            instance.makeImmutable();
            isBuilt = true;
        }
        return instance;
    }
}
