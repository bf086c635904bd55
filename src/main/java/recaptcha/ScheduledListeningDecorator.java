package recaptcha;

import java.util.concurrent.ScheduledExecutorService;

/** Listening executor service over a scheduled executor service. */
public final class ScheduledListeningDecorator extends ListeningDecorator {

    /**
     * Takes only a scheduled service and hands it to the base as the delegate.
     */
    public ScheduledListeningDecorator(ScheduledExecutorService delegate) {
        super(delegate);
    }
}
