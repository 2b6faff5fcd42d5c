// Stand-in for Minecraft's Language: the English text of translation keys, from each mod's en_us.json.
package net.minecraft.locale;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Map<String, String> TEXT = new HashMap<>();

    /** Host side: reads assets/<namespace>/lang/en_us.json from the classpath, when there is one. */
    @SuppressWarnings("unchecked")
    public static void load(String namespace) {
        try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) {
                TEXT.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Failed to read the " + namespace + " language file", e);
        }
    }

    /** The English text of a key, or the key itself when it has none. */
    public static String getOrDefault(String key) {
        return TEXT.getOrDefault(key, key);
    }
}
