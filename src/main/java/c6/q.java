package c6;

/** The datatransport TransportContext under its R8 name; only its builder is used. */
public final class q {
    private q() {
    }

    /** TransportContext.builder(). */
    public static a_2 a() {
        return new i_2.a_2();
    }

    /** TransportContext.Builder: a sets the backend name. */
    public abstract static class a_2 {
        public abstract a_2 a(String backendName);
    }
}
