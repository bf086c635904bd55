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

import sd.a0_2;
import sd.f0_2;
import sd.t_2;
import sd.y_2;

import wd.e_2;

public final class HttpHelper {
    public static y_2 httpClient;

    static {
        y_2 client = httpClient;

        // Built once when the class loads, and every request shares the same client.
        if (client == null) {
            y_2.a_2 builder = new y_2().b();
            TimeUnit unit = TimeUnit.SECONDS;
            // All three builder timeouts are set to the same 60 seconds.
            builder.a(60L, unit);
            builder.b(60L, unit);
            builder.c(60L, unit);
            client = new y_2(builder);
        }

        httpClient = client;
    }

    /**
     * Each value of a header name is added as its own entry, so a name with three values appears
     * three times.
     */
    public static void applyHeaders(a0_2.a_2 builder, l2.a_2 request) {
        String userAgent = request.q_2;
        if (userAgent != null) {
            builder.a(userAgent);
        }

        t_2.a_2 headersBuilder = new t_2.a_2();

        // A badly typed entry is printed and ends the loop; headers already added are still
        // applied below.
        try {
            HashMap headers = request.f;
            if (headers != null) {
                for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    if (value != null) {
                        for (String value2 : (List<String>) value) {
                            headersBuilder.a(key, value2);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        t_2 headerSet = headersBuilder.d();
        builder.d(headerSet);

        if (request.q_2 != null) {
            // Case-insensitive, so a request header spelled "user-agent" still counts as
            // "User-Agent".
            TreeSet result = new TreeSet(String.CASE_INSENSITIVE_ORDER);

            // Half the array length, so an array of 6 gives 3 names to check.
            int count = headerSet.a.length / 2;
            for (int i = 0; i < count; i++) {
                result.add(headerSet.d(i));
            }

            boolean hasNoUserAgent;
            Set unmodifiable = Collections.unmodifiableSet(result);
            k4.b_2.j(unmodifiable, "Collections.unmodifiableSet(result)");
            hasNoUserAgent = !unmodifiable.contains("User-Agent");

            // request.q_2 is added again only when the request's own headers carry no User-Agent.
            if (hasNoUserAgent) {
                builder.a(request.q_2);
            }
        }
    }

    /**
     * Always sends GET, and any IOException comes back wrapped in n2.a_2.
     */
    public static f0_2 execute(l2.a_2 request) throws n2.a_2 {
        try {
            a0_2.a_2 builder = new a0_2.a_2();

            String endpoint = request.e();
            builder.g(endpoint);

            applyHeaders(builder, request);

            String method;

            method = "GET";
            builder.e(method, null);

            a0_2 httpRequest = builder.b();
            y_2 client = httpClient;

            // Stored on the request before the call runs.
            request.n = new e_2(client, httpRequest, false);

            long startTime = System.currentTimeMillis();
            long rxBefore = TrafficStats.getTotalRxBytes();

            f0_2 response = request.n.g();

            long elapsedTime = System.currentTimeMillis() - startTime;

            if (response.A == null) {
                long rxAfter = TrafficStats.getTotalRxBytes();

                // The TrafficStats difference counts all device traffic in that window; when
                // either reading is -1 (unsupported), response.h.g() is used instead.
                long networkBytes = rxBefore != -1 && rxAfter != -1 ? rxAfter - rxBefore : response.h.g();

                l2.c_2 tracker = l2.c_2.a();
                tracker.b(networkBytes, elapsedTime);

                r2.b_2.c(elapsedTime, response.h.g());
            }

            return response;
        } catch (IOException e) {
            throw new n2.a_2(e);
        }
    }
}
