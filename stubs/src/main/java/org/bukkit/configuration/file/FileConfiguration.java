// Stand-in of the Bukkit API: a YAML file's top-level keys, read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    /**
     * Paths are looked up only as whole top-level keys, so a dotted path finds nothing here,
     * whereas Bukkit walks into nested sections.
     */
    private final Map<String, Object> values;

    public FileConfiguration(final URI file) {
        try (InputStream in = file.toURL().openStream()) {
            this.values = new Yaml().load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean getBoolean(final String path) {
        return Boolean.TRUE.equals(values.get(path));
    }

    public String getString(final String path) {
        final Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(final String path) {
        return values.get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }

    public Map<?, ?> getMap(final String path) {
        return values.get(path) instanceof Map<?, ?> map ? map : Map.of();
    }
}
