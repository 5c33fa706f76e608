/*
 * Generates entity type tags whose keys are declared in ability classes, filling each with vanilla
 * entity types. A type may sit in several tags: VEX, BLAZE and GHAST are in both EVIL and
 * CELESTIAL, and ENDER_DRAGON is in DRACONIC and CELESTIAL.
 */
package com.fenvorix.heroicarmory.datagen;

import com.fenvorix.heroicarmory.ability.bayonetta.AngelSlayerAbility;
import com.fenvorix.heroicarmory.ability.fe.FalchionAbility;
import com.fenvorix.heroicarmory.ability.loz.HylianSwordAbility;
import com.fenvorix.heroicarmory.ability.loz.RoyalGuardSwordAbility;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EntityTypeTagsProvider;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModEntityTypeTagProvider extends EntityTypeTagsProvider {

    public ModEntityTypeTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup, ExistingFileHelper files) {
        // heroicarmory is passed as the mod id for the generated tags.
        super(output, lookup, "heroicarmory", files);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // addTag nests a reference to the vanilla undead tag instead of copying its members, so
        // anything in that tag also counts as EVIL.
        tag(HylianSwordAbility.EVIL)
                .addTag(EntityTypeTags.UNDEAD)
                .add(EntityType.BLAZE, EntityType.GHAST, EntityType.MAGMA_CUBE,
                        EntityType.PIGLIN_BRUTE, EntityType.HOGLIN, EntityType.VEX);

        tag(RoyalGuardSwordAbility.CONSTRUCT)
                .add(EntityType.IRON_GOLEM, EntityType.SNOW_GOLEM, EntityType.SHULKER, EntityType.BREEZE);

        tag(FalchionAbility.DRACONIC)
                .add(EntityType.ENDER_DRAGON);

        tag(AngelSlayerAbility.CELESTIAL)
                .add(EntityType.PHANTOM, EntityType.VEX, EntityType.BLAZE, EntityType.GHAST, EntityType.ENDER_DRAGON);
    }
}
