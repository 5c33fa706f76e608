/*
 * Registers the codec of the weapon loot modifier under heroicarmory:weapon_loot and supplies a
 * listener that adds the WeaponLoot data map type. The two are separate hooks: the codec goes
 * through the MODIFIERS register, while registerDataMaps does nothing unless it is subscribed to
 * RegisterDataMapTypesEvent.
 */
package com.fenvorix.heroicarmory.registry;

import com.fenvorix.heroicarmory.loot.WeaponLoot;
import com.fenvorix.heroicarmory.loot.WeaponLootModifier;
import com.mojang.serialization.MapCodec;

import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.datamaps.RegisterDataMapTypesEvent;

/** The weapon loot modifier's codec and the item data map it draws from. */
public final class ModLoot {

    /**
     * Holder of static registrations only; never instantiated.
     */
    private ModLoot() {}

    /**
     * The key below is the "type" written into loot_modifiers/weapons.json, so datagen can only
     * write the modifier, and the game can only read it back, once this register has fired.
     */
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> MODIFIERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "heroicarmory");

    /**
     * The supplier returns the shared WeaponLootModifier.CODEC instance, so the registry and the
     * class hand out the same codec; LoadingTest looks for this id in the loot modifier serializer
     * registry.
     */
    public static final DeferredHolder<MapCodec<? extends IGlobalLootModifier>, MapCodec<WeaponLootModifier>> WEAPON_LOOT_MODIFIER =
            MODIFIERS.register("weapon_loot", () -> WeaponLootModifier.CODEC);

    /**
     * The per-item weapon_loot data map, read by the loot modifier and by the merchants. Without
     * this the data map files are never loaded and every weapon pool comes out empty.
     */
    public static void registerDataMaps(RegisterDataMapTypesEvent event) {
        // Only the type object is handed over; its id and how its entries are read come from
        // WeaponLoot.TYPE.
        event.register(WeaponLoot.TYPE);
    }
}
