// Stand-in for the game's class net.minecraft.world.damagesource.DamageTypes.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;

/**
 * Only some of the game's damage-type keys are here. In the game, bootstrap registers types
 * through a bootstrap context at data generation, and tag membership comes from tag files. Here
 * bootstrap writes into a live registry, keeps any type already registered under a key, and adds
 * each type's tags itself.
 */
public interface DamageTypes {
    ResourceKey<DamageType> IN_FIRE = key("in_fire");
    ResourceKey<DamageType> ON_FIRE = key("on_fire");
    ResourceKey<DamageType> LIGHTNING_BOLT = key("lightning_bolt");
    ResourceKey<DamageType> DROWN = key("drown");
    ResourceKey<DamageType> FALL = key("fall");
    ResourceKey<DamageType> FREEZE = key("freeze");
    ResourceKey<DamageType> GENERIC = key("generic");
    ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");
    ResourceKey<DamageType> MAGIC = key("magic");
    ResourceKey<DamageType> WITHER = key("wither");
    ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
    ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
    ResourceKey<DamageType> MOB_PROJECTILE = key("mob_projectile");
    ResourceKey<DamageType> THORNS = key("thorns");
    ResourceKey<DamageType> EXPLOSION = key("explosion");
    ResourceKey<DamageType> PLAYER_EXPLOSION = key("player_explosion");
    ResourceKey<DamageType> INDIRECT_MAGIC = key("indirect_magic");
    ResourceKey<DamageType> FELL_OUT_OF_WORLD = key("out_of_world");

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
    }

    /** Fills a damage-type registry with the vanilla types and their tag memberships. */
    static void bootstrap(Registry<DamageType> registry) {
        reg(registry, IN_FIRE, "inFire", 0.1F, DamageTypeTags.IS_FIRE);
        reg(registry, ON_FIRE, "onFire", 0.0F, DamageTypeTags.IS_FIRE, DamageTypeTags.BYPASSES_ARMOR);
        reg(registry, LIGHTNING_BOLT, "lightningBolt", 0.1F, DamageTypeTags.IS_LIGHTNING);
        reg(registry, DROWN, "drown", 0.0F, DamageTypeTags.BYPASSES_ARMOR);
        reg(registry, FALL, "fall", 0.0F, DamageTypeTags.IS_FALL, DamageTypeTags.BYPASSES_ARMOR);
        reg(registry, FREEZE, "freeze", 0.0F, DamageTypeTags.BYPASSES_ARMOR);
        reg(registry, GENERIC, "generic", 0.0F, DamageTypeTags.BYPASSES_ARMOR);
        reg(registry, GENERIC_KILL, "genericKill", 0.0F, DamageTypeTags.BYPASSES_ARMOR, DamageTypeTags.BYPASSES_INVULNERABILITY,
                DamageTypeTags.BYPASSES_EFFECTS, DamageTypeTags.BYPASSES_RESISTANCE);
        reg(registry, MAGIC, "magic", 0.0F, DamageTypeTags.BYPASSES_ARMOR, DamageTypeTags.WITCH_RESISTANT_TO);
        reg(registry, WITHER, "wither", 0.0F, DamageTypeTags.BYPASSES_ARMOR);
        reg(registry, MOB_ATTACK, "mob", 0.1F);
        reg(registry, PLAYER_ATTACK, "player", 0.1F);
        reg(registry, MOB_PROJECTILE, "mob", 0.1F, DamageTypeTags.IS_PROJECTILE);
        reg(registry, THORNS, "thorns", 0.1F);
        reg(registry, EXPLOSION, "explosion", 0.1F, DamageTypeTags.IS_EXPLOSION);
        reg(registry, PLAYER_EXPLOSION, "explosion.player", 0.1F, DamageTypeTags.IS_EXPLOSION);
        reg(registry, INDIRECT_MAGIC, "indirectMagic", 0.0F, DamageTypeTags.BYPASSES_ARMOR, DamageTypeTags.WITCH_RESISTANT_TO);
        reg(registry, FELL_OUT_OF_WORLD, "outOfWorld", 0.0F, DamageTypeTags.BYPASSES_ARMOR, DamageTypeTags.BYPASSES_INVULNERABILITY,
                DamageTypeTags.BYPASSES_EFFECTS, DamageTypeTags.BYPASSES_RESISTANCE);
        // The game's bypasses_shield tag includes #bypasses_armor.
        for (DamageType type : registry.getTagValues(DamageTypeTags.BYPASSES_ARMOR)) registry.addToTag(DamageTypeTags.BYPASSES_SHIELD, type);
    }

    @SafeVarargs
    private static void reg(Registry<DamageType> registry, ResourceKey<DamageType> key, String msgId, float exhaustion, TagKey<DamageType>... tags) {
        DamageType type = registry.get(key.location());
        if (type == null) type = registry.register(key.location(), new DamageType(msgId, exhaustion));
        for (TagKey<DamageType> tag : tags) registry.addToTag(tag, type);
    }
}
