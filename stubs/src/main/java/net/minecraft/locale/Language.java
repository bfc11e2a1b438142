// Stand-in for Minecraft's Language: the en_us.json tables of the loaded mods, read from the class path.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> table = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }

    public String getOrDefault(String key) { return table.getOrDefault(key, key); }

    /**
     * Unlike the game, load clears the table and reads every matching en_us.json on the class
     * path, so a key in a later file overwrites the earlier one.
     */
    public static void load(Collection<String> namespaces) {
        INSTANCE.table.clear();
        try {
            for (String namespace : namespaces)
                for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json")))
                    try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> INSTANCE.table.put(e.getKey(), e.getValue().getAsString()));
                    }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
