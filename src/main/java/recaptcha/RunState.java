package recaptcha;

/** Run state of a task. */
public enum RunState {
  NOT_RUN,
  CANCELLED,
  STARTED;
}
