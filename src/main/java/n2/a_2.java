package n2;

import okhttp3.Response;

/** A failed request: the cause or the server's response, with an error code, detail and body. */
public final class a_2 extends Exception {
    public Response response;
    public int errorCode;
    public String errorDetail;
    public String errorBody;

    public a_2(Throwable cause) {
        super(cause);
    }

    public a_2(Response response) {
        this.response = response;
    }

    public void c(int errorCode) {
        this.errorCode = errorCode;
    }

    public void d(String errorDetail) {
        this.errorDetail = errorDetail;
    }
}
