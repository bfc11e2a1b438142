// Stand-in for NeoForge's ModConfigSpec: typed values read from a TOML file, which gets the defaults and comments when missing; values are corrected as NeoForge does.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import org.apache.commons.lang3.tuple.Pair;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = List.copyOf(values); }

    public List<ConfigValue<?>> getValues() { return values; }

    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).preserveInsertionOrder().build()) {
            config.load();
            // Entries the spec does not define stay in the file, whereas NeoForge removes them
            // when it corrects the file.
            for (ConfigValue<?> value : values) {
                config.set(value.path, value.correct(config.get(value.path)));
                config.setComment(value.path, value.comment);
                value.read(config.get(value.path));
            }
            config.save();
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public Builder comment(String comment) { this.comment = comment; return this; }
        /**
         * The key is dropped here; NeoForge uses it to label the value on its config screen.
         */
        public Builder translation(String key) { return this; }

        /**
         * Only doubles and enums can be defined here; NeoForge's builder also defines booleans,
         * ints, longs, strings and lists.
         */
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(defaultValue, min, max), name, "Range: " + min + " ~ " + max);
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V defaultValue) {
            return add(new EnumValue<>(defaultValue), name, "Allowed Values: " + String.join(", ",
                    Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants()).map(Enum::name).toList()));
        }

        private <V extends ConfigValue<?>> V add(V value, String name, String rule) {
            value.path = new ArrayList<>(path);
            value.path.add(name);
            value.comment = comment == null ? rule : comment + "\n" + rule;
            comment = null;
            values.add(value);
            return value;
        }

        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) {
            T result = consumer.apply(this);
            return Pair.of(result, build());
        }

        public ModConfigSpec build() { return new ModConfigSpec(values); }
    }

    public abstract static class ConfigValue<T> implements Supplier<T> {
        final T defaultValue;
        List<String> path;
        String comment;
        T value;

        ConfigValue(T defaultValue) { this.defaultValue = defaultValue; }

        public List<String> getPath() { return path; }

        @Override
        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return value;
        }

        abstract Object correct(Object raw);
        abstract T convert(Object raw);
        // Converted once, when the file is loaded.
        void read(Object raw) { value = convert(raw); }
        Object stored(T value) { return value; }
        Object storedDefault() { return stored(defaultValue); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private final double min, max;

        DoubleValue(double defaultValue, double min, double max) {
            super(defaultValue);
            this.min = min;
            this.max = max;
        }

        // A number out of range goes to the nearer bound, a value of another type back to the default.
        @Override Object correct(Object raw) { return raw instanceof Number n ? (Object) Math.max(min, Math.min(max, n.doubleValue())) : storedDefault(); }
        @Override Double convert(Object raw) { return ((Number) raw).doubleValue(); }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(T defaultValue) { super(defaultValue); }

        // A constant's name is read ignoring case; anything else goes back to the default.
        private T constant(Object raw) {
            return Arrays.stream(defaultValue.getDeclaringClass().getEnumConstants()).filter(c -> c.name().equalsIgnoreCase(String.valueOf(raw))).findFirst().orElse(null);
        }

        @Override Object correct(Object raw) { return constant(raw) == null ? storedDefault() : raw; }
        @Override T convert(Object raw) { return constant(raw); }
        @Override Object stored(T value) { return value.name(); }
    }
}
