// Stands in for the job-site API's base (regular) data: the dictionaries behind
// /v1/regulardata/getbytype/getall.json, read from the app's own raw files (src/main/res/raw).
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The raw files by name (datatype = file name without ".json"), with lookups by code. */
class BaseData {

    private final Map<String, JsonArray> types = new HashMap<>();
    /** datatype -> code -> entry (children flattened) */
    private final Map<String, Map<String, JsonObject>> byCode = new HashMap<>();

    BaseData(String rawDir) {
        File[] files = rawDir == null ? null : new File(rawDir).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName();
            if (!name.endsWith(".json")) {
                continue;
            }
            try {
                JsonElement e = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                if (!e.isJsonArray()) {
                    continue;
                }
                String type = name.substring(0, name.length() - 5);
                types.put(type, e.getAsJsonArray());
                Map<String, JsonObject> codes = new HashMap<>();
                index(e.getAsJsonArray(), codes);
                byCode.put(type, codes);
            } catch (Exception ex) {
                throw new IllegalArgumentException("raw file " + f + ": " + ex.getMessage(), ex);
            }
        }
    }

    private static void index(JsonArray arr, Map<String, JsonObject> codes) {
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject();
            String v = Json.str(o, "DataValue");
            if (v != null && !codes.containsKey(v)) {
                codes.put(v, o);
            }
            if (o.has("Children") && o.get("Children").isJsonArray()) {
                index(o.getAsJsonArray("Children"), codes);
            }
        }
    }

    JsonArray get(String type) {
        return types.get(type);
    }

    /** Chinese name of a code in a datatype, or "" */
    String name(String type, String code) {
        Map<String, JsonObject> codes = byCode.get(type);
        JsonObject o = codes == null || code == null ? null : codes.get(code);
        return o == null ? "" : Json.str(o, "DataName");
    }

    String names(String type, List<String> codes) {
        StringBuilder sb = new StringBuilder();
        for (String c : codes) {
            String n = name(type, c);
            if (n.length() > 0) {
                sb.append(sb.length() > 0 ? "," : "").append(n);
            }
        }
        return sb.toString();
    }

    /** The code and its ancestors in a datatype (the code first). */
    List<String> chain(String type, String code) {
        List<String> out = new ArrayList<>();
        Map<String, JsonObject> codes = byCode.get(type);
        String c = code;
        while (c != null && !out.contains(c)) {
            out.add(c);
            JsonObject o = codes == null ? null : codes.get(c);
            c = o == null ? null : Json.str(o, "ParentValue");
            if ("0".equals(c)) {
                break;
            }
        }
        return out;
    }

    /** Whether code lies under (or is) one of the wanted codes. */
    boolean within(String type, String code, List<String> wanted) {
        for (String c : chain(type, code)) {
            if (wanted.contains(c)) {
                return true;
            }
        }
        return false;
    }
}
