/*
 * Declares a single method that reports an integer count.
 */
package recaptcha;

public interface Countable {
    int count();
}
