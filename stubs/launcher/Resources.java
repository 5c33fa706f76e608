// Part of the launcher that stands in for the game: finding the mod's classes and pack files on the class path.
package launcher;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/** Lists and reads files under a folder of the class path, in folders and in jars alike. */
public final class Resources {
    private Resources() {}

    private static ClassLoader loader() {
        return Resources.class.getClassLoader();
    }

    /** Every file under dir (e.g. "data"), by its path relative to the class path root, sorted; the first found wins. */
    public static TreeMap<String, URL> list(String dir) {
        TreeMap<String, URL> out = new TreeMap<>();
        try {
            Enumeration<URL> roots = loader().getResources(dir);
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("file")) {
                    Path base = Path.of(root.toURI());
                    try (Stream<Path> files = Files.walk(base)) {
                        for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                            String rel = dir + "/" + base.relativize(p).toString().replace('\\', '/');
                            out.putIfAbsent(rel, p.toUri().toURL());
                        }
                    }
                } else if (root.getProtocol().equals("jar")) {
                    JarURLConnection conn = (JarURLConnection) root.openConnection();
                    try (JarFile jar = new JarFile(conn.getJarFileURL().getPath())) {
                        for (JarEntry e : (Iterable<JarEntry>) jar.stream()::iterator) {
                            if (!e.isDirectory() && e.getName().startsWith(dir + "/")) {
                                out.putIfAbsent(e.getName(), loader().getResource(e.getName()));
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    public static JsonElement json(URL url) {
        try (InputStream in = url.openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The class names under a package folder (e.g. "com/fenvorix/heroicarmory"), nested classes left out. */
    public static Stream<String> classNames(String packageDir) {
        return list(packageDir).keySet().stream()
                .filter(n -> n.endsWith(".class") && !n.contains("$"))
                .map(n -> n.substring(0, n.length() - ".class".length()).replace('/', '.'));
    }
}
