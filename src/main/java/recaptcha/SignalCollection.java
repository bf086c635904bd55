package recaptcha;

import java.util.ArrayList;
import java.util.Collection;

/** The signals to collect, in order. */
public final class SignalCollection extends ArrayList<SignalValue> {

    public SignalCollection(Collection<SignalValue> signals) {
        // Copies signals, so later changes to the argument don't show here.
        super(signals);
    }
}
