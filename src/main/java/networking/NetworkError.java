package networking;

import okhttp3.Response;

/** A failed request: the cause or the server's response, with an error code, detail and body. */
public final class NetworkError extends Exception {
    public Response response;
    public int errorCode;
    public String errorDetail;
    public String errorBody;

    /**
     * errorCode stays 0 and errorDetail null until they are set.
     */
    public NetworkError(Throwable cause) {
        super(cause);
    }

    /**
     * No cause here. The response is kept so its body can be read later.
     */
    public NetworkError(Response response) {
        this.response = response;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }
}
