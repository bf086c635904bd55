package recaptcha;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/** Submits requests on an executor and yields futures of the response type. */
public final class CallRunner<ResponseT extends GeneratedMessageLite<ResponseT, ?>> {
  public final String name;

  /** Executor the calls are submitted to. */
  public final ExecutorService executor;

  /** Response message of this runner. */
  public final ResponseT result;

  public CallRunner(String name, ExecutorService executor, ResponseT result) {
    this.name = name;
    this.executor = executor;
    this.result = result;
  }

  /**
   * Submits the request on the executor, which is first wrapped into a listening executor unless
   * it already is one.
   */
  public final <RequestT extends GeneratedMessageLite> ListenableFuture<ResponseT> submit(
      RequestT request) {
    ExecutorService executor = this.executor;
    return (executor instanceof ListeningExecutorService
            ? (ListeningExecutorService) executor
            : executor instanceof ScheduledExecutorService
                ? new ScheduledListeningDecorator((ScheduledExecutorService) executor)
                : new ListeningDecorator(executor))
        .submit(new CallTask(this, request));
  }
}
