package recaptcha;

import java.util.List;

/** The signal sources, in the order their flags are given. */
public final class SourceRegistry {
    public final List<SignalSource> entries;

    public SourceRegistry(List<SignalSource> entries) {
        // The list is kept as given, not copied.
        this.entries = entries;
    }
}
