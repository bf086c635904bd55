package recaptcha;

/** A traced unit of work that can be current on a thread. */
public interface Scope extends Channel {
}
