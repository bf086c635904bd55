package sdk;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequestAsyncTask;

/** Facebook's GraphRequest under its R8 member names: m is its Companion, d() is executeAsync(). */
public final class GraphRequest {
    public static final Object m = com.facebook.GraphRequest.Companion;

    final com.facebook.GraphRequest request;

    /** The Kotlin defaults constructor; the caller's mask 32 leaves the version at the SDK's default. */
    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
            com.facebook.GraphRequest.Callback callback, int mask) {
        request = new com.facebook.GraphRequest(accessToken, graphPath, parameters,
                com.facebook.HttpMethod.valueOf(httpMethod.name()), callback);
    }

    public GraphRequestAsyncTask d() {
        return request.executeAsync();
    }
}
