// Stand-in for the loader's class net.neoforged.neoforge.common.data.ExistingFileHelper.
package net.neoforged.neoforge.common.data;

import java.io.FileNotFoundException;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.Resource;

/**
 * Answers whether a resource exists: among the game's own resources, in the mod's resources on the
 * class path, or among the files generated in this run. Paths are
 * <assets|data>/<namespace>/<prefix>/<path><suffix>.
 */
public class ExistingFileHelper {
    /** The game's own item models that models here build on (the game's jar is not here). */
    private static final Set<String> GAME = Set.of("assets/minecraft/models/item/generated.json",
            "assets/minecraft/models/item/handheld.json");
    private final ClassLoader loader;
    private final Set<String> generated = new HashSet<>();

    public ExistingFileHelper() {
        this(ExistingFileHelper.class.getClassLoader());
    }

    public ExistingFileHelper(ClassLoader loader) {
        this.loader = loader;
    }

    private static String path(ResourceLocation loc, PackType type, String pathSuffix, String pathPrefix) {
        String prefix = pathPrefix.isEmpty() ? "" : pathPrefix + "/";
        return type.getDirectory() + "/" + loc.getNamespace() + "/" + prefix + loc.getPath() + pathSuffix;
    }

    public boolean exists(ResourceLocation loc, PackType type, String pathSuffix, String pathPrefix) {
        String p = path(loc, type, pathSuffix, pathPrefix);
        // Beyond the two paths in GAME, a game resource counts only if the class loader supplies
        // it, while the loader's helper searches the game's full client and server resources.
        return GAME.contains(p) || generated.contains(p) || loader.getResource(p) != null;
    }

    /** Records a file this run generates, so later checks find it. */
    public void trackGenerated(ResourceLocation loc, PackType type, String pathSuffix, String pathPrefix) {
        generated.add(path(loc, type, pathSuffix, pathPrefix));
    }

    public Resource getResource(ResourceLocation loc, PackType type, String pathSuffix, String pathPrefix) throws FileNotFoundException {
        String p = path(loc, type, pathSuffix, pathPrefix);
        URL url = loader.getResource(p);
        if (url == null) throw new FileNotFoundException(p);
        return new Resource(url);
    }
}
