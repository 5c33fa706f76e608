package com.fenvorix.heroicarmory.item.metal;

import com.fenvorix.heroicarmory.HeroicConfig;

import java.util.Locale;
import java.util.function.BiFunction;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

/**
 * The weapon kinds a {@link Metal} can be forged into. Each kind knows how strong it is, where it
 * exists, and how to build one of its items.
 */
public enum MetalWeapon {

    /** The plain, all-rounder sword. */
    SWORD(0, -2.4f, (metal, props) -> new MetalSwordItem(metal, "rs", props)),

    /** The scimitar: a touch faster and a touch weaker than the {@link #SWORD}. */
    SCIMITAR(-1, -2.2f, (metal, props) -> new MetalSwordItem(metal, "rs", props)),

    /** The battleaxe: top damage, a slow swing. */
    BATTLEAXE(3, -3.1f, BattleaxeItem::new),

    /** The mining hammer, with its area-of-effect digging; the slowest swing. */
    WARHAMMER(2, -3.2f, (metal, props) -> new WarhammerItem(metal, "rs", HeroicConfig.RS_AREA_MINING, props)),

    /** The flanged mace: a touch slow. */
    MACE(0, -2.8f, MetalMaceItem::new);

    /**
     * Added to the metal's damage and may be negative, as for the scimitar.
     */
    private final int bonusDamage;
    private final float attackSpeed;
    private final BiFunction<Metal, Item.Properties, Item> factory;

    MetalWeapon(int bonusDamage, float attackSpeed, BiFunction<Metal, Item.Properties, Item> factory) {
        this.bonusDamage = bonusDamage;
        this.attackSpeed = attackSpeed;
        this.factory = factory;
    }

    /** Whether an item of this kind exists for the given metal. */
    public boolean existsIn(Metal metal) {
        // The dragon metal has no warhammer and no mace; everything else exists.
        return metal != Metal.DRAGON || (this != WARHAMMER && this != MACE);
    }

    /**
     * Registry path is "rs_", the metal's id, then the lower-case kind name, e.g. "rs_<metal
     * id>_battleaxe".
     */
    public String id(Metal metal) {
        return "rs_" + metal.id() + "_" + name().toLowerCase(Locale.ROOT);
    }

    /** A fresh, unregistered item of this kind. */
    public Item create(Metal metal) {
        // The -1 offsets the player's base attack damage of 1, so a metal damage of 7 on a
        // battleaxe (+3) gives a modifier of 9 and shows 10, plus any tier bonus. Attack speed
        // offsets the base of 4, so -2.4 swings 1.6 times a second.
        Item.Properties props = new Item.Properties()
                .rarity(metal.rarity())
                .attributes(SwordItem.createAttributes(metal,
                        metal.damage() + bonusDamage - 1, attackSpeed));
        // The factory gets the finished properties, so rarity and attributes are the same for
        // every kind.
        return factory.apply(metal, props);
    }
}
