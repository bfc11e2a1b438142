// Stand-in for Minecraft's Component: literal or translatable text; translations come from Language, a missing key shows as itself.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.Locale;
import net.minecraft.locale.Language;

public final class Component {
    private final String text;
    private final Object[] args;
    private final boolean translatable;

    private Component(String text, Object[] args, boolean translatable) {
        this.text = text;
        this.args = args;
        this.translatable = translatable;
    }

    public static Component literal(String text) { return new Component(text, new Object[0], false); }

    public static Component translatable(String key, Object... args) { return new Component(key, args, true); }

    public String getString() {
        if (!translatable) return text;
        String pattern = Language.getInstance().getOrDefault(text);
        if (args.length == 0) return pattern;
        // String.format accepts any Java conversion and throws on a bad pattern, where the game's
        // text knows only %s, %1$s and %%.
        return String.format(Locale.ROOT, pattern, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }

    @Override public String toString() { return getString(); }
}
