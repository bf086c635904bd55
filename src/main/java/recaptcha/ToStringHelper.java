/*
 * Formats a name and a linked list of values as name{a, b}, starting after a sentinel head node.
 */
package recaptcha;

import java.util.Arrays;

public final class ToStringHelper {
    public final ValueHolder head = new ValueHolder();
    public ValueHolder tail = this.head;
    public final String name;

    public final String toString() {
        StringBuilder sb = new StringBuilder(32);
        sb.append(this.name);
        sb.append('{');
        ValueHolder holder = this.head.next;
        // The separator is empty before the first value and a comma afterwards; null values print
        // as null.
        String str = "";
        while (holder != null) {
            Object obj = holder.value;
            sb.append(str);
            if (obj != null && obj.getClass().isArray()) {
                // Wrapping the array and trimming the outer brackets prints nested contents, so
                // int[]{1, 2} becomes [1, 2].
                String deepToString = Arrays.deepToString(new Object[]{obj});
                sb.append((CharSequence) deepToString, 1, deepToString.length() - 1);
            } else {
                sb.append(obj);
            }
            holder = holder.next;
            str = ", ";
        }
        sb.append('}');
        return sb.toString();
    }

    public ToStringHelper(String str) {
        this.name = str;
    }
}
