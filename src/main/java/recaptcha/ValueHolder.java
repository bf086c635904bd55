package recaptcha;

/** One value in ToStringHelper's list. */
public final class ValueHolder {

    public Object value;
    /**
     * Links to the following value; null ends the list.
     */
    public ValueHolder next;
}
