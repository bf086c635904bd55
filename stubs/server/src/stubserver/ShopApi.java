// Stand-in for the shop's API server, used by the start command and the tests.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Models.BannerGroup;
import stubserver.Models.CountriesResponse;
import stubserver.Models.Country;
import stubserver.Models.IndexResponse;
import stubserver.Models.SettingsResponse;
import stubserver.Models.TranslationsResponse;
import stubserver.Sessions.Device;

/**
 * The shop endpoints: localisation, settings and the home index.
 */
final class ShopApi {

    /** Settings a test may change at run time (StubServer.setFlag, setMinAppVersion). */
    static final List<String> ADJUSTABLE =
            List.of("min_app_version", "in_service", "collector_v2_on", "insider_on", "photo_search_on");

    private static final Pattern VERSION = Pattern.compile("^\\s*v?(\\d+(?:\\.\\d+)*)");

    private final DataSet data;
    private final Sessions sessions;
    private final Gson gson;
    private final Map<String, JsonElement> overrides = new ConcurrentHashMap<>();

    ShopApi(DataSet data, Sessions sessions, Gson gson) {
        this.data = data;
        this.sessions = sessions;
        this.gson = gson;
        checkData();
    }

    void register(StubServer server) {
        server.route("GET", "1.5/localisation/countries", true, this::countries);
        server.route("GET", "1.5/localisation/translations", true, this::translations);
        server.route("GET", "1.5/settings", true, this::settings);
        server.route("POST", "1.5/settings/update", true, this::updateSettings);
        server.route("GET", "1.5/index", true, this::index);
    }

    // Endpoints

    private Object countries(Request req) {
        String lang = language(req, "device_lang");
        CountriesResponse out = new CountriesResponse();
        out.countries = countryList(lang, req.baseUrl());
        return out;
    }

    private Object translations(Request req) {
        String lang = language(req, "device_lang");
        TranslationsResponse out = new TranslationsResponse();
        out.translations = data.translations(lang);
        return out;
    }

    private Object settings(Request req) {
        String lang = language(req, "app_langcode", "device_lang");
        String uniqueId = req.firstParam("uniqueId");
        Device device = null;
        if (uniqueId != null) {
            device = sessions.deviceOrNew(uniqueId);
            device.record(singleValues(req));
            req.session.uniqueId = uniqueId;
        }
        Country country = chooseCountry(req, device, lang);
        req.session.countryId = country.country_id;
        SettingsResponse out = settingsFor(lang, country, req.firstParam("app_version"), req.baseUrl());
        if (!effectiveSettings().get("in_service").getAsBoolean()) {
            out.fail("unavailable", "service", data.message("service_unavailable", lang));
        }
        return out;
    }

    private Object updateSettings(Request req) {
        String lang = language(req, "device_lang");
        String uniqueId = req.firstParam("uniqueId");
        String countryField = req.firstParam("country_id");
        Device known = sessions.device(uniqueId);
        Country current = chooseCountry(req, known, lang);
        String appVersion = known == null ? null : known.field("app_version");

        // A refused update still answers with the current settings, as every field is non-null.
        if (uniqueId == null) {
            return settingsFor(lang, current, appVersion, req.baseUrl())
                    .fail("required", "uniqueId", data.message("required_field", lang));
        }
        if (countryField == null) {
            return settingsFor(lang, current, appVersion, req.baseUrl())
                    .fail("required", "country_id", data.message("required_field", lang));
        }
        Country chosen = null;
        try {
            chosen = countryById(Integer.parseInt(countryField), lang, req.baseUrl());
        } catch (NumberFormatException ignored) {
            // Not a number: refused below like an unknown id.
        }
        if (chosen == null) {
            return settingsFor(lang, current, appVersion, req.baseUrl())
                    .fail("invalid_country", "country_id", data.message("invalid_country", lang));
        }

        Device device = sessions.deviceOrNew(uniqueId);
        synchronized (device) {
            device.record(singleValues(req));
            device.countryId = chosen.country_id;
            device.updates++;
        }
        req.session.uniqueId = uniqueId;
        req.session.countryId = chosen.country_id;
        return settingsFor(lang, chosen, device.field("app_version"), req.baseUrl())
                .succeed("settings_updated", data.message("settings_updated", lang));
    }

    private Object index(Request req) {
        String lang = language(req, "device_lang");
        IndexResponse out = buildIndex(lang, req.baseUrl());
        out.customer_id = req.session.customerId;
        return out;
    }

    // Language and country

    /**
     * The served language: an explicit field of this request (remembered in the session), else
     * the Accept-Language header, else the session's language, else the data's default.
     */
    String language(Request req, String... explicitNames) {
        String explicit = req.firstParam(explicitNames);
        if (explicit != null) {
            req.session.language = DataSet.primaryTag(explicit);
            return data.serve(explicit);
        }
        String accepted = acceptedLanguage(req.header("Accept-Language"));
        if (accepted != null) {
            return accepted;
        }
        if (req.session.language != null) {
            return data.serve(req.session.language);
        }
        return data.defaultLanguage;
    }

    /** The first language of the header, by quality, that the data has; null when none. */
    private String acceptedLanguage(String header) {
        if (header == null || header.isBlank()) {
            return null;
        }
        List<String[]> ranges = new ArrayList<>();
        for (String part : header.split(",")) {
            String[] pieces = part.trim().split(";");
            String q = "1";
            for (int i = 1; i < pieces.length; i++) {
                String p = pieces[i].trim();
                if (p.startsWith("q=")) {
                    q = p.substring(2);
                }
            }
            ranges.add(new String[] {pieces[0].trim(), q});
        }
        // Stable sort keeps the header's order among equal qualities.
        ranges.sort(Comparator.comparingDouble((String[] r) -> -quality(r[1])));
        for (String[] range : ranges) {
            if (quality(range[1]) > 0 && data.supports(range[0])) {
                return DataSet.primaryTag(range[0]);
            }
        }
        return null;
    }

    private static double quality(String q) {
        try {
            return Double.parseDouble(q);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The device's country from settings/update, else app_countrycode, else the session's
     * country, else the data's default country.
     */
    private Country chooseCountry(Request req, Device device, String lang) {
        String base = req.baseUrl();
        Country found = null;
        if (device != null && device.countryId != null) {
            found = countryById(device.countryId, lang, base);
        }
        if (found == null && req.firstParam("app_countrycode") != null) {
            found = countryByCode(req.firstParam("app_countrycode"), lang, base);
        }
        if (found == null && req.session.countryId != null) {
            found = countryById(req.session.countryId, lang, base);
        }
        if (found == null) {
            found = countryByCode(data.defaultCountry, lang, base);
        }
        return found;
    }

    /** Countries with names in the language, sorted as that language sorts them. */
    List<Country> countryList(String lang, String base) {
        List<Country> list = new ArrayList<>();
        data.localize(data.countries, lang, base).getAsJsonArray()
                .forEach(e -> list.add(gson.fromJson(e, Country.class)));
        Collator collator = Collator.getInstance(Locale.forLanguageTag(lang));
        list.sort(Comparator.comparing((Country c) -> c.name, collator));
        return list;
    }

    private Country countryById(int id, String lang, String base) {
        return countryList(lang, base).stream().filter(c -> c.country_id == id).findFirst().orElse(null);
    }

    private Country countryByCode(String code, String lang, String base) {
        return countryList(lang, base).stream()
                .filter(c -> c.code.equalsIgnoreCase(code.trim())).findFirst().orElse(null);
    }

    // Settings

    SettingsResponse settingsFor(String lang, Country country, String appVersion, String base) {
        JsonObject s = effectiveSettings();
        JsonObject local = data.localize(s, lang, base).getAsJsonObject();
        SettingsResponse out = gson.fromJson(local, SettingsResponse.class);
        out.country_code = country.code;
        out.currency_code = country.currency;
        out.languages_code = lang;
        out.force_update = isOlder(appVersion, local.get("min_app_version").getAsString());
        return out;
    }

    /** settings.json with the run-time changes on top. */
    JsonObject effectiveSettings() {
        JsonObject s = data.settings.deepCopy();
        overrides.forEach(s::add);
        return s;
    }

    /** Changes one adjustable setting; the value is parsed like the data file's own. */
    void adjust(String name, String value) {
        if (!ADJUSTABLE.contains(name)) {
            throw new IllegalArgumentException("Not adjustable: " + name);
        }
        if (name.equals("min_app_version")) {
            overrides.put(name, new JsonPrimitive(value));
        } else if (value.equalsIgnoreCase("true") || value.equals("1")) {
            overrides.put(name, new JsonPrimitive(true));
        } else if (value.equalsIgnoreCase("false") || value.equals("0")) {
            overrides.put(name, new JsonPrimitive(false));
        } else {
            throw new IllegalArgumentException(name + " takes true or false, not " + value);
        }
    }

    /** True when both versions parse and the app's is below the minimum. */
    static boolean isOlder(String appVersion, String minimum) {
        int[] app = versionNumbers(appVersion);
        int[] min = versionNumbers(minimum);
        if (app == null || min == null) {
            return false;
        }
        for (int i = 0; i < Math.max(app.length, min.length); i++) {
            int a = i < app.length ? app[i] : 0;
            int m = i < min.length ? min[i] : 0;
            if (a != m) {
                return a < m;
            }
        }
        return false;
    }

    private static int[] versionNumbers(String version) {
        if (version == null) {
            return null;
        }
        Matcher m = VERSION.matcher(version);
        if (!m.find()) {
            return null;
        }
        String[] parts = m.group(1).split("\\.");
        int[] numbers = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            numbers[i] = Integer.parseInt(parts[i]);
        }
        return numbers;
    }

    // Index

    IndexResponse buildIndex(String lang, String base) {
        IndexResponse out = gson.fromJson(data.localize(data.index, lang, base), IndexResponse.class);
        out.fillRatios();
        return out;
    }

    // Helpers

    /** The request's fields, one value each (the first), for storing per device. */
    private static Map<String, String> singleValues(Request req) {
        Map<String, String> values = new LinkedHashMap<>();
        req.allParams().forEach((k, v) -> values.put(k, v.isEmpty() ? "" : v.get(0)));
        return values;
    }

    /** Builds every response once per language so a gap in the data fails at start. */
    private void checkData() {
        String base = "http://127.0.0.1/";
        for (String lang : data.languages) {
            List<Country> countries = countryList(lang, base);
            if (countries.isEmpty()) {
                throw new IllegalStateException("countries.json has no countries");
            }
            Models.requireComplete(countries, "countries[" + lang + "]");
            if (countryByCode(data.defaultCountry, lang, base) == null) {
                throw new IllegalStateException("default_country " + data.defaultCountry + " is not in countries.json");
            }
            Models.requireComplete(settingsFor(lang, countries.get(0), "1", base), "settings[" + lang + "]");
            IndexResponse index = buildIndex(lang, base);
            Models.requireComplete(index, "index[" + lang + "]");
            for (BannerGroup group : index.home.discover.banner_group) {
                requireSlides(group, lang);
            }
            for (BannerGroup group : index.home.campaign.banner_group) {
                requireSlides(group, lang);
            }
            if (!data.translations(lang).keySet().equals(data.translations(data.fallbackLanguage).keySet())) {
                throw new IllegalStateException("translations/" + lang + ".json has keys the fallback lacks");
            }
        }
    }

    // The app sizes a slider by its first banner, so an empty slider would crash it.
    private static void requireSlides(BannerGroup group, String lang) {
        if ("slider".equals(group.type) && group.banners.isEmpty()) {
            throw new IllegalStateException("index[" + lang + "]: slider \"" + group.title + "\" has no banners");
        }
    }
}
