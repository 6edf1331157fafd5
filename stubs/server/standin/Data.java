// Stand-in for the app's HTTP API, for local runs and tests: data files and JSON helpers.
package standin;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.Collection;
import java.util.Map;

/** Reads the JSON data files and holds the small JSON helpers used by the handlers. */
final class Data {
    /** Maps seeded records (users, draws, tickets) with snake_case keys onto plain classes. */
    static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(LocalDateTime.class, (JsonDeserializer<LocalDateTime>) (j, t, c) -> LocalDateTime.parse(j.getAsString()))
            .create();

    final JsonObject content = load("content.json");
    final JsonObject game = load("game.json");
    final JsonObject accounts = load("accounts.json");

    /**
     * Looks in the directory named by the system property standin.data, then on the class path
     * under standin/data/, then in stubs/server/standin/data relative to the working directory.
     */
    static JsonObject load(String name) {
        try {
            String dir = System.getProperty("standin.data");
            if (dir != null && Files.exists(Path.of(dir, name))) {
                return JsonParser.parseString(Files.readString(Path.of(dir, name))).getAsJsonObject();
            }
            InputStream in = Data.class.getResourceAsStream("/standin/data/" + name);
            if (in != null) {
                try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(reader).getAsJsonObject();
                }
            }
            return JsonParser.parseString(Files.readString(Path.of("stubs/server/standin/data", name))).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read data file " + name, e);
        }
    }

    /**
     * Copies a data tree for one response: {"en":..,"ar":..} objects become the text for lang,
     * and "img/..." paths become absolute URLs under base.
     */
    static JsonElement local(JsonElement e, String lang, String base) {
        if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) out.add(local(item, lang, base));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.size() == 2 && o.has("en") && o.has("ar")) return o.get(lang);
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> m : o.entrySet()) out.add(m.getKey(), local(m.getValue(), lang, base));
            return out;
        }
        String s = e.getAsJsonPrimitive().isString() ? e.getAsString() : null;
        return s != null && s.startsWith("img/") ? new JsonPrimitive(base + s) : e;
    }

    /** Text of a localized data value, or the value itself when it is a plain string. */
    static String text(JsonElement e, String lang) {
        JsonElement v = local(e, lang, "");
        return v.isJsonNull() ? "" : v.getAsString();
    }

    /** Builds an object from key/value pairs; null values are left out of the JSON. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object item : (Collection<?>) v) a.add(json(item));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    /** The object with this id in root's list, or null. */
    static JsonObject byId(JsonObject root, String list, long id) {
        for (JsonElement e : root.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    static BigDecimal money(JsonElement e) {
        return e == null || e.isJsonNull() ? BigDecimal.ZERO : new BigDecimal(e.getAsString());
    }

    static String format(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString() + " JOD";
    }
}
