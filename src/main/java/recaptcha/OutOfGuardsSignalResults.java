/*
 * Immutable value holding a signal map and mobile challenge results, with equals, hashCode and
 * toString derived from both fields. Only the challenge results are checked for null at
 * construction.
 */
package recaptcha;

import java.util.Objects;

public final class OutOfGuardsSignalResults extends SignalResultBase {
    public final MobileSignalResults mobileDynamicChallengeSignalsResults;
    public final SignalMap<Integer, SignalValueHolder> signalValues;

    public OutOfGuardsSignalResults(SignalMap<Integer, SignalValueHolder> signalMap, MobileSignalResults mobileDynamicChallengeSignalsResults) {
        this.signalValues = signalMap;
        Objects.requireNonNull(mobileDynamicChallengeSignalsResults, "Null mobileDynamicChallengeSignalsResults");
        this.mobileDynamicChallengeSignalsResults = mobileDynamicChallengeSignalsResults;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any SignalResultBase is accepted and compared through its getters, so a different
        // subclass with equal fields compares equal.
        if (obj instanceof SignalResultBase) {
            SignalResultBase signalResultBase = (SignalResultBase) obj;
            if (this.signalValues.equals(signalResultBase.getSignalValues()) && this.mobileDynamicChallengeSignalsResults.equals(signalResultBase.getMobileDynamicChallengeSignalsResults())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final MobileSignalResults getMobileDynamicChallengeSignalsResults() {
        return this.mobileDynamicChallengeSignalsResults;
    }

    @Override
    public final SignalMap<Integer, SignalValueHolder> getSignalValues() {
        return this.signalValues;
    }

    @Override
    public final int hashCode() {
        // Mixes both hashes with the prime 1000003: the map hash is XORed with it, multiplied by
        // it, then XORed with the results hash.
        return ((this.signalValues.hashCode() ^ 1000003) * 1000003) ^ this.mobileDynamicChallengeSignalsResults.hashCode();
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.signalValues);
        String valueOf2 = String.valueOf(this.mobileDynamicChallengeSignalsResults);
        // Presizes the builder. The three fixed text pieces appended below total 78 characters:
        // 38, then 39, then 1.
        StringBuilder sb = new StringBuilder(valueOf.length() + 78 + valueOf2.length());
        sb.append("OutOfGuardsSignalResults{signalValues=");
        sb.append(valueOf);
        sb.append(", mobileDynamicChallengeSignalsResults=");
        sb.append(valueOf2);
        sb.append("}");
        return sb.toString();
    }
}
