// Part of the mall stand-in (see MallServer): the in-memory state, seeded from mall-seed.json.
package standin.mall;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class MallState {

    /** Lists and values by name (users, goods, shops, ...), as the seed file gives them. */
    public final JsonObject data;
    /** Uploaded files by path, served back by the file host. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The last SMS code sent to each phone. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** WeChat Pay is a billing service: it answers unpaid. Only test code sets this. */
    public boolean weChatPaid;
    private int nextId = 1000;

    MallState() {
        data = read("/mall-seed.json");
    }

    /** Adds the lists and values of another seed file (one per area of endpoints). */
    public void seed(String resource) {
        read(resource).entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
    }

    private static JsonObject read(String resource) {
        try (Reader in = new InputStreamReader(MallState.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(resource, e);
        }
    }

    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first object of the list whose key has the value (compared as text), or null. */
    public JsonObject find(String list, String key, Object value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    public int nextId() {
        return ++nextId;
    }
}
