// Stand-in for the shop's API server, used by the start command and the tests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The data files under stubs/server/data, read once at start.
 *
 * Conventions in the files: keys starting with "_" are notes and never served; an object whose
 * keys are all languages listed in server.json is one value per language and is replaced by the
 * value for the served language; "{base}" in a string becomes the address the client used.
 */
final class DataSet {

    static final String BASE_PLACEHOLDER = "{base}";

    final Path dir;
    final List<String> languages;
    final String defaultLanguage;
    final String fallbackLanguage;
    final String defaultCountry;
    final JsonObject messages;
    final JsonObject settings;
    final JsonArray countries;
    final JsonObject index;
    private final Map<String, Map<String, String>> translations = new LinkedHashMap<>();

    private DataSet(Path dir) {
        this.dir = dir;
        JsonObject server = read("server.json").getAsJsonObject();
        List<String> langs = new ArrayList<>();
        server.getAsJsonArray("languages").forEach(e -> langs.add(e.getAsString()));
        languages = Collections.unmodifiableList(langs);
        defaultLanguage = server.get("default_language").getAsString();
        fallbackLanguage = server.get("fallback_language").getAsString();
        defaultCountry = server.get("default_country").getAsString();
        messages = server.getAsJsonObject("messages");
        settings = read("settings.json").getAsJsonObject();
        countries = read("countries.json").getAsJsonObject().getAsJsonArray("countries");
        index = read("index.json").getAsJsonObject();
        for (String lang : languages) {
            Map<String, String> texts = new LinkedHashMap<>();
            read("translations/" + lang + ".json").getAsJsonObject().entrySet().stream()
                    .filter(e -> !e.getKey().startsWith("_"))
                    .forEach(e -> texts.put(e.getKey(), e.getValue().getAsString()));
            translations.put(lang, texts);
        }
        for (String lang : List.of(defaultLanguage, fallbackLanguage)) {
            if (!languages.contains(lang)) {
                throw new IllegalStateException("server.json: " + lang + " is not in languages");
            }
        }
    }

    static DataSet load(Path dir) {
        return new DataSet(dir);
    }

    /** The stub.data system property, else stubs/server/data under the working directory. */
    static Path defaultDir() {
        String configured = System.getProperty("stub.data");
        if (configured != null && !configured.isBlank()) {
            return Paths.get(configured);
        }
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path candidate = p.resolve("stubs/server/data");
            if (Files.isDirectory(candidate)) {
                return candidate;
            }
        }
        throw new IllegalStateException("No data folder: set -Dstub.data or run from the project");
    }

    /** The language served for a requested one: itself when the data has it, else the fallback. */
    String serve(String requested) {
        if (requested != null) {
            String lang = primaryTag(requested);
            if (languages.contains(lang)) {
                return lang;
            }
        }
        return fallbackLanguage;
    }

    boolean supports(String requested) {
        return requested != null && languages.contains(primaryTag(requested));
    }

    static String primaryTag(String tag) {
        String t = tag.trim().toLowerCase(Locale.ROOT).replace('_', '-');
        int dash = t.indexOf('-');
        return dash < 0 ? t : t.substring(0, dash);
    }

    /** All texts of a language; keys it lacks come from the fallback language. */
    Map<String, String> translations(String lang) {
        Map<String, String> texts = new LinkedHashMap<>(translations.get(fallbackLanguage));
        texts.putAll(translations.get(serve(lang)));
        return texts;
    }

    /** A server message from server.json in the given language. */
    String message(String key, String lang) {
        JsonElement value = messages.get(key);
        return value == null ? key : localize(value, lang, "").getAsString();
    }

    /** A copy of the element for one language, with "{base}" filled in and notes left out. */
    JsonElement localize(JsonElement element, String lang, String baseUrl) {
        if (element.isJsonArray()) {
            JsonArray out = new JsonArray();
            element.getAsJsonArray().forEach(e -> out.add(localize(e, lang, baseUrl)));
            return out;
        }
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (isPerLanguage(object)) {
                return localize(pick(object, lang), lang, baseUrl);
            }
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                if (!e.getKey().startsWith("_")) {
                    out.add(e.getKey(), localize(e.getValue(), lang, baseUrl));
                }
            }
            return out;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(element.getAsString().replace(BASE_PLACEHOLDER, baseUrl));
        }
        return element;
    }

    private boolean isPerLanguage(JsonObject object) {
        Set<String> keys = new LinkedHashSet<>(object.keySet());
        return !keys.isEmpty() && languages.containsAll(keys);
    }

    private JsonElement pick(JsonObject perLanguage, String lang) {
        for (String candidate : List.of(serve(lang), fallbackLanguage, defaultLanguage)) {
            if (perLanguage.has(candidate)) {
                return perLanguage.get(candidate);
            }
        }
        return perLanguage.entrySet().iterator().next().getValue();
    }

    private JsonElement read(String name) {
        Path file = dir.resolve(name);
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + file, e);
        } catch (RuntimeException e) {
            throw new IllegalStateException("Bad JSON in " + file + ": " + e.getMessage(), e);
        }
    }
}
