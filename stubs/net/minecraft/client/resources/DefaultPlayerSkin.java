// Stand-in for the game's class net.minecraft.client.resources.DefaultPlayerSkin.
package net.minecraft.client.resources;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;

/** The built-in skins, one picked from the UUID's hash: each comes slim and wide. */
public final class DefaultPlayerSkin {
    private static final String[] NAMES = {"alex", "ari", "efe", "kai", "makena", "noor", "steve", "sunny", "zuri"};

    /**
     * A new skin is built on every call, while the game returns one of a fixed array of prebuilt
     * skins.
     */
    public static PlayerSkin get(UUID uuid) {
        int n = Math.floorMod(uuid.hashCode(), NAMES.length * 2);
        PlayerSkin.Model model = n < NAMES.length ? PlayerSkin.Model.SLIM : PlayerSkin.Model.WIDE;
        String dir = model == PlayerSkin.Model.SLIM ? "slim" : "wide";
        return new PlayerSkin(ResourceLocation.withDefaultNamespace(
                "textures/entity/player/" + dir + "/" + NAMES[n % NAMES.length] + ".png"), model);
    }

    private DefaultPlayerSkin() {}
}
