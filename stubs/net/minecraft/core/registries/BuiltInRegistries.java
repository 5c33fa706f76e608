// Stand-in for the game's class net.minecraft.core.registries.BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    /** Every registry, keyed by its name, in the order the game fills them. */
    public static final MappedRegistry<Registry<?>> REGISTRY =
            new MappedRegistry<>(ResourceKey.createRegistryKey(Registry.ROOT_REGISTRY_NAME));

    public static final MappedRegistry<Attribute> ATTRIBUTE = add(Registries.ATTRIBUTE);
    public static final MappedRegistry<MobEffect> MOB_EFFECT = add(Registries.MOB_EFFECT);
    public static final MappedRegistry<SoundEvent> SOUND_EVENT = add(Registries.SOUND_EVENT);
    public static final MappedRegistry<ParticleType<?>> PARTICLE_TYPE = add(Registries.PARTICLE_TYPE);
    /**
     * Block, item and entity type are plain mapped registries here, while the game makes them
     * defaulted registries that fall back to air, air and pig for unknown keys.
     */
    public static final MappedRegistry<Block> BLOCK = add(Registries.BLOCK);
    public static final MappedRegistry<Item> ITEM = add(Registries.ITEM);
    public static final MappedRegistry<EntityType<?>> ENTITY_TYPE = add(Registries.ENTITY_TYPE);
    public static final MappedRegistry<DataComponentType<?>> DATA_COMPONENT_TYPE = add(Registries.DATA_COMPONENT_TYPE);
    public static final MappedRegistry<CreativeModeTab> CREATIVE_MODE_TAB = add(Registries.CREATIVE_MODE_TAB);

    /** Data-driven in the game (filled from data packs); kept here so registryAccess() reaches it. */
    public static final MappedRegistry<net.minecraft.world.damagesource.DamageType> DAMAGE_TYPE = add(Registries.DAMAGE_TYPE);

    static {
        net.neoforged.neoforge.registries.NeoForgeRegistries.init(); // the loader's registries follow the game's
    }

    private BuiltInRegistries() {}

    /** Creates a registry and lists it in {@link #REGISTRY}; also used for the loader's own registries. */
    public static <T> MappedRegistry<T> add(ResourceKey<? extends Registry<T>> key) {
        MappedRegistry<T> registry = new MappedRegistry<>(key);
        REGISTRY.register(key.location(), registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public static <T> MappedRegistry<T> byKey(ResourceKey<?> key) {
        if (key == null) return null;
        net.neoforged.neoforge.registries.NeoForgeRegistries.init();
        return (MappedRegistry<T>) REGISTRY.get(key.location());
    }

    @SuppressWarnings("unchecked")
    public static <T> MappedRegistry<T> byName(ResourceLocation name) {
        net.neoforged.neoforge.registries.NeoForgeRegistries.init();
        return (MappedRegistry<T>) REGISTRY.get(name);
    }
}
