/*
 * Holds the signal list of the current request and prepares the shared signal context for it.
 * handleRequest replaces the list with an immutable copy of the request's signals. It then gives
 * the context the request's config and a new results builder.
 */
package recaptcha;

/** Holds the signal list of the current request and fills its signal context. */
public final class SignalRequestHolder {
  public static SignalRequestHolder instance;
  public static final String TAG_KEY = CommonUtils.stringFor(4);

  public final SignalContext context;
  public ImmutableList<SignalValue> signals;

  public SignalRequestHolder(SignalContext owner) {
    context = owner;
    signals = (ImmutableList<SignalValue>) (ImmutableList) RegularImmutableList.EMPTY;
  }

  public final void handleRequest(RequestEventBase event) {
    RequestEvent request = (RequestEvent) event;
    SignalCollection requestSignals = request.signals;
    Object[] elements = requestSignals.toArray();
    this.signals = ImmutableList.asImmutableList(elements, elements.length);
    SignalContext context = this.context;
    context.config = request.config;
    // A new builder for each request keeps values written by SignalCollector during an earlier
    // request out of this one.
    context.resultsBuilder = MobileSignalResults.newBuilder();
  }

}
