package recaptcha;

/** A traced unit of work. */
public interface Channel {
}
