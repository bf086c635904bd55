/*
 * Turns a response body into a value. A Gson-configured JsonReader over the body's characters
 * feeds the TypeAdapter, the rest of the document must be empty, and the body is closed in every
 * case.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Reads a JSON response body into a value and closes the body.
 */
public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final T convert(ResponseBody body) throws IOException {
        final JsonReader jsonReader = gson.newJsonReader(body.charStream());
         try {
             T result = adapter.read(jsonReader);
             // Trailing data is rejected. After {"a":1} is read from the input {"a":1} 2, peek
             // returns NUMBER rather than END_DOCUMENT, so the call throws.
             if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                 throw new JsonIOException("JSON document was not fully consumed.");
             }
             return result;
         } finally {
             body.close();
         }
    }
}
