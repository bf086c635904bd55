package app.json;

import bf.b0_2;
import bf.f_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import oa.i_2;
import oa.w_2;

import sd.g0_2;

/**
 * Creates converters that write request bodies and read response bodies as JSON.
 */
public final class JsonConverterFactory extends f_2.a_2 {

    public final i_2 gson;

    public JsonConverterFactory(i_2 gson) {
        this.gson = gson;
    }


    @Override
    public final f_2 a(Type type) {
        // The adapter is built from the declared type each time, so every call returns a fresh
        // converter around that adapter.
        w_2 adapter = gson.b(new ua.a_2<>(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public final f_2<g0_2, ?> b(Type type, Annotation[] annotations, b0_2 retrofit) {
        // The annotations and the third argument are not read; only the type picks the adapter.
        w_2 adapter = gson.b(new ua.a_2<>(type));
        return new JsonResponseBodyConverter<>(gson, adapter);
    }


}
