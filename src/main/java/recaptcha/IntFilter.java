/*
 * Declares a yes-or-no test applied to a single integer.
 */
package recaptcha;

public interface IntFilter {
    boolean accepts(int i);
}
