package recaptcha;

/** State one thread keeps for the library; made per thread by ThreadLocalDates(0). */
public final class ThreadState {
}
