package recaptcha;

import java.util.List;

public final class ListSupport {

    /** The list's last element; throws on an empty list. */
    public static <T> T last(List<T> list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }
}
