/*
 * Abstract SignalValueHolder subclass that adds no members of its own.
 */
package recaptcha;

public abstract class SignalValueBase extends SignalValueHolder {
}
