package recaptcha;

/** Metadata keys. */
public final class GrpcUtil {

    private GrpcUtil() {
    }

    /** The key of name in namespace. */
    public static String format(String namespace, String name) {
        // For example, "a" and "b" give "a/b"; neither part is escaped.
        return namespace + "/" + name;
    }
}
