package app.json;

import bf.f_2;

import java.io.IOException;

import oa.i_2;
import oa.n;
import oa.w_2;

import sd.g0_2;

/**
 * Reads a JSON response body into a value and closes the body.
 */
public final class JsonResponseBodyConverter<T> implements f_2 {

    public final i_2 gson;
    public final w_2<T> adapter;

    public JsonResponseBodyConverter(i_2 gson, w_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object a(Object value) throws IOException {
        g0_2 body = (g0_2) value;
        // The reader is opened on the body before the try block, so the finally below covers
        // everything after it.
        final va.a_2 jsonReader = gson.d(body.f());
         try {
             T result = adapter.a(jsonReader);
             // 10 marks the end of the document
             if (jsonReader.Q() != 10) {
                 // Trailing data after one complete value is rejected, not silently ignored.
                 throw new n("JSON document was not fully consumed.");
             }
             return result;
         } finally {
             // The body is closed whether the read succeeds, fails or trips the check above.
             body.close();
         }
    }
}
