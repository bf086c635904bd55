package app.json;

import bf.f_2;

import ge.g_2;
import ge.j_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import oa.i_2;

import sd.c0_2;
import sd.w_2;

/**
 * Serializes a value to a UTF-8 JSON request body.
 */
public final class JsonRequestBodyConverter<T> implements f_2 {

    /**
     * The charset in this media type must stay the same as the one the writer below encodes with.
     */
    public static final w_2 MEDIA_TYPE = w_2.f.a("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final i_2 gson;
    public final oa.w_2<T> adapter;

    public JsonRequestBodyConverter(i_2 gson, oa.w_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object a(Object value) throws IOException {

        ge.f_2 buffer = new ge.f_2();
        // Encoding is fixed to UTF-8, which matches the charset declared in MEDIA_TYPE.
        OutputStreamWriter writer = new OutputStreamWriter(new g_2(buffer), UTF_8);
        va.b_2 jsonWriter = gson.e(writer);
        adapter.b(jsonWriter, (T) value);
        // Closing the JSON writer before reading the buffer flushes any pending output into it, so
        // the body is never cut short.
        jsonWriter.close();
        w_2 mediaType = MEDIA_TYPE;
        j_2 content = buffer.y();
        // The content is checked under the name "content" before it goes into the body.
        k4.b_2.k(content, "content");
        return new c0_2(content,mediaType);

    }



}
