package recaptcha;

import java.util.concurrent.Callable;

/** One request of a CallRunner; answers with the runner's response message. */
public final class CallTask<ResponseT extends GeneratedMessageLite<ResponseT, ?>> implements Callable<ResponseT> {
    public final CallRunner<ResponseT> runner;
    public final GeneratedMessageLite<?, ?> request;

    public CallTask(CallRunner<ResponseT> runner, GeneratedMessageLite<?, ?> request) {
        this.runner = runner;
        this.request = request;
    }

    @Override
    public ResponseT call() {
        // The request isn't read here; the answer is whatever result the runner holds when called.
        return runner.result;
    }
}
