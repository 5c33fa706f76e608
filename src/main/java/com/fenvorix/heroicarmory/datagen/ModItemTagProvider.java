/*
 * Fills item tags during data generation. Every HeroicWeaponItem registered in ModItems.ITEMS
 * joins minecraft:swords, with the AXE kind also joining axes and the HAMMER kind also joining
 * pickaxes. The metal, Terraria and Skyrim collections are then added to further vanilla and
 * NeoForge tags through the metal helper and direct appends.
 */
package com.fenvorix.heroicarmory.datagen;

import com.fenvorix.heroicarmory.item.HeroicWeaponItem;
import com.fenvorix.heroicarmory.item.metal.MetalWeapon;
import com.fenvorix.heroicarmory.loot.WeaponLoot;
import com.fenvorix.heroicarmory.registry.ModItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModItemTagProvider extends ItemTagsProvider {
    public ModItemTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup,
                              ExistingFileHelper helper) {
        // Block tags are supplied as an empty lookup that has already completed, so no item tag
        // here is copied from a block tag.
        super(output, lookup, CompletableFuture.completedFuture(TagsProvider.TagLookup.empty()), "heroicarmory", helper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // tag() returns the same builder when it is called again for a key. The later metal(...,
        // ItemTags.SWORDS) calls therefore add to this same swords tag.
        final IntrinsicHolderTagsProvider.IntrinsicTagAppender<Item> all = tag(ItemTags.SWORDS);
        final IntrinsicHolderTagsProvider.IntrinsicTagAppender<Item> axes = tag(ItemTags.AXES);
        final IntrinsicHolderTagsProvider.IntrinsicTagAppender<Item> pickaxes = tag(ItemTags.PICKAXES);
        ModItems.ITEMS.getEntries().forEach(entry -> {
            // Only instances of HeroicWeaponItem are tagged by this loop, and an AXE weapon ends
            // up in both swords and axes.
            if (entry.get() instanceof HeroicWeaponItem weapon) {
                all.add(weapon);
                if (weapon.kind() == HeroicWeaponItem.Kind.AXE) axes.add(weapon);
                if (weapon.kind() == HeroicWeaponItem.Kind.HAMMER) pickaxes.add(weapon);
            }
        });
        // These four items fill the fishing favorites tag declared in WeaponLoot.
        tag(WeaponLoot.FISHING_FAVORITES).add(
                ModItems.SWORDFISH.get(), ModItems.PURPLE_CLUBBERFISH.get(),
                ModItems.TRIDENT.get(), ModItems.BARRELCHEST_ANCHOR.get());

        metal(MetalWeapon.SWORD, ItemTags.SWORDS);
        ModItems.TERRARIA_SWORDS.forEach(it -> all.add(it.get()));
        ModItems.SKYRIM_SWORDS.values().forEach(it -> all.add(it.get()));
        // Skyrim warhammers join pickaxes and sharp-weapon-enchantable but not swords.
        ModItems.SKYRIM_WARHAMMERS.values().forEach(it -> {
            pickaxes.add(it.get());
            tag(ItemTags.SHARP_WEAPON_ENCHANTABLE).add(it.get());
        });
        metal(MetalWeapon.SCIMITAR, ItemTags.SWORDS);
        metal(MetalWeapon.BATTLEAXE, ItemTags.AXES);
        metal(MetalWeapon.WARHAMMER, ItemTags.PICKAXES, ItemTags.SHARP_WEAPON_ENCHANTABLE);
        metal(MetalWeapon.MACE, Tags.Items.TOOLS_MACE, ItemTags.MACE_ENCHANTABLE, ItemTags.WEAPON_ENCHANTABLE,
                ItemTags.FIRE_ASPECT_ENCHANTABLE, ItemTags.DURABILITY_ENCHANTABLE,
                ItemTags.BREAKS_DECORATED_POTS);
    }

    /** Tags every metal tier of the given weapon type with each of {@code tags}. */
    @SafeVarargs
    private void metal(MetalWeapon type, TagKey<Item>... tags) {
        for (TagKey<Item> tag : tags) {
            // tag(tag) is called again for each item, but it keeps returning the same builder, so
            // every metal tier lands in one tag.
            ModItems.METAL_WEAPONS.get(type).values().forEach(it -> tag(tag).add(it.get()));
        }
    }
}
