/*
 * Runs a request's GET synchronously through one shared OkHttp client and records bandwidth for
 * responses that came over the network. execute builds an OkHttp request from the request's URL
 * and from headers copied by applyHeaders. It stores the resulting Call on the request and
 * executes it. For responses not served from cache, it gives the received byte count and elapsed
 * time to the bandwidth sampler and the round-trip logger. The client is built once in the static
 * initializer with 60-second connect, read and write timeouts.
 */
package app.network;

import android.net.TrafficStats;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import networking.BandwidthSampler;
import networking.GetRequest;
import networking.NetworkError;
import networking.NetworkUtils;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpHelper {
    public static OkHttpClient httpClient;

    static {
        OkHttpClient client = httpClient;

        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            TimeUnit unit = TimeUnit.SECONDS;
            builder.connectTimeout(60L, unit);
            builder.readTimeout(60L, unit);
            builder.writeTimeout(60L, unit);
            client = builder.build();
        }

        httpClient = client;
    }

    public static void applyHeaders(Request.Builder builder, GetRequest request) {
        String userAgent = request.userAgent;
        if (userAgent != null) {
            builder.addHeader("User-Agent", userAgent);
        }

        // Request headers are collected into a separate Headers object because builder.headers
        // below replaces every header on the builder, including the User-Agent added just above.
        Headers.Builder headersBuilder = new Headers.Builder();

        // A cast failure, or a header name or value that OkHttp rejects, stops the copy at that
        // point; the exception is printed and the pairs added before it are still applied.
        try {
            HashMap headers = request.headers;
            if (headers != null) {
                for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    if (value != null) {
                        for (String value2 : (List<String>) value) {
                            headersBuilder.add(key, value2);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Headers headerSet = headersBuilder.build();
        builder.headers(headerSet);

        if (request.userAgent != null) {
            // Names are compared case-insensitively, so a "user-agent" entry in the request's own
            // map also counts as present.
            TreeSet result = new TreeSet(String.CASE_INSENSITIVE_ORDER);

            // size() counts name-value pairs; the set keeps each name once.
            int count = headerSet.size();
            for (int i = 0; i < count; i++) {
                result.add(headerSet.name(i));
            }

            boolean hasNoUserAgent;
            Set unmodifiable = Collections.unmodifiableSet(result);
            hasNoUserAgent = !unmodifiable.contains("User-Agent");

            // request.userAgent is added again only when the request's own headers carry no User-Agent.
            if (hasNoUserAgent) {
                builder.addHeader("User-Agent", request.userAgent);
            }
        }
    }

    /**
     * Always sends GET, and any IOException comes back wrapped in NetworkError.
     */
    public static Response execute(GetRequest request) throws NetworkError {
        try {
            Request.Builder builder = new Request.Builder();

            String endpoint = request.getUrl();
            builder.url(endpoint);

            applyHeaders(builder, request);

            builder.method("GET", null);

            Request httpRequest = builder.build();

            request.call = httpClient.newCall(httpRequest);

            // Time and the device-wide received-byte counter are read just before the blocking
            // execute, so both measure the same window.
            long startTime = System.currentTimeMillis();
            long rxBefore = TrafficStats.getTotalRxBytes();

            Response response = request.call.execute();

            long elapsedTime = System.currentTimeMillis() - startTime;

            // A response served from OkHttp's cache adds no bandwidth sample and is not logged as
            // a round trip.
            if (response.cacheResponse() == null) {
                long rxAfter = TrafficStats.getTotalRxBytes();

                // The TrafficStats difference counts all device traffic in that window; when
                // either reading is UNSUPPORTED, the body's content length is used instead.
                long networkBytes = rxBefore != TrafficStats.UNSUPPORTED && rxAfter != TrafficStats.UNSUPPORTED ? rxAfter - rxBefore : response.body().contentLength();

                // Example: counter readings of 1,000 and 5,000 bytes around a 200 ms call give a
                // sample of 4,000 bytes over 200 ms; OkHttp reports -1 as contentLength when the
                // length is unknown.
                BandwidthSampler tracker = BandwidthSampler.getInstance();
                tracker.addSample(networkBytes, elapsedTime);

                NetworkUtils.logRoundTrip(elapsedTime, response.body().contentLength());
            }

            return response;
        } catch (IOException e) {
            throw new NetworkError(e);
        }
    }
}
