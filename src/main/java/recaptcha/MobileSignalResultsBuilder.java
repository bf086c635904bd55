/*
 * Builder whose starting message is MobileSignalResults' shared default instance, handed to
 * GeneratedBuilder.
 */
package recaptcha;

/** Builder of MobileSignalResults. */
public final class MobileSignalResultsBuilder extends GeneratedBuilder<MobileSignalResults, MobileSignalResultsBuilder> {

    public MobileSignalResultsBuilder() {
        super(MobileSignalResults.getDefaultInstance());
    }
}
