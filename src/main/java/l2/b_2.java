package l2;

import okhttp3.Response;

/** A request's outcome: the parsed result (a) or the error (b), and the OkHttp response (c). */
public final class b_2 {
    public final Object a;
    public final Object b;
    public Response c;

    public b_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
