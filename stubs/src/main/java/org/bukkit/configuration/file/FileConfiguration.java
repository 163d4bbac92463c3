// Stand-in for Bukkit's API (no registry serves it), written from the parts' calls.
// A plug-in's config.yml: top-level keys read over the jar's defaults, through snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> defaults;
	private final Map<String, Object> values;

	public FileConfiguration(URL defaults, File file) throws IOException {
		this.defaults = read(defaults);
		this.values = read(file.exists() ? file.toURI().toURL() : null);
	}

	private static Map<String, Object> read(URL url) throws IOException {
		Map<String, Object> map = null;
		if (url != null) {
			try (InputStream in = url.openStream()) {
				map = new Yaml().load(in);
			}
		}
		return map == null ? new LinkedHashMap<String, Object>() : map;
	}

	/**
	 * Keys are matched only as whole top-level names; Bukkit reads a dotted key such as a.b as a
	 * path into nested sections, which this stub does not.
	 */
	private Object get(String key) {
		return values.containsKey(key) ? values.get(key) : defaults.get(key);
	}

	public String getString(String key) {
		Object value = get(key);
		return value == null ? null : value.toString();
	}

	public int getInt(String key) {
		Object value = get(key);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String key) {
		return Boolean.TRUE.equals(get(key));
	}

	public List<String> getStringList(String key) {
		List<String> list = new ArrayList<String>();
		if (get(key) instanceof List) {
			for (Object item : (List<?>) get(key)) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	public void set(String key, Object value) {
		values.put(key, value);
	}

	public void save(File file) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new FileWriter(file)) {
			new Yaml(options).dump(values, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
