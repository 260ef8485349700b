// Stands in for the job-site API's JSON side: small Gson helpers the API stand-in builds its answers with.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

final class Json {

    private Json() {
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String key, String def) {
        String s = str(o, key);
        return s == null ? def : s;
    }

    static double num(JsonObject o, String key) {
        try {
            String s = str(o, key);
            return s == null || s.isEmpty() ? Double.NaN : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** A string list member (absent or null: empty). */
    static List<String> list(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                if (!e.isJsonNull()) {
                    out.add(e.getAsString());
                }
            }
        }
        return out;
    }

    static JsonArray array(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    /** Parses a JSON text sent as a parameter (null or empty: null). */
    static JsonElement parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        return JsonParser.parseString(text);
    }

    static JsonObject parseObject(String text) {
        JsonElement e = parse(text);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A JSON string array parameter such as jobIds=["1","2"]. */
    static List<String> parseList(String text) {
        List<String> out = new ArrayList<>();
        JsonElement e = parse(text);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (!x.isJsonNull()) {
                    out.add(x.getAsString());
                }
            }
        }
        return out;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) {
                o.add(k, null);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }
}
