/*
 * Checks world-level handling of the mod's entities: summoned skeletons (defending their owner,
 * immune to the owner's weapons, removed on time without loot), projectiles held by stasis,
 * leftover root cages, and the animated upheaval block displays. Entities are found by scanning
 * every entity in the level for a type and an optional tag, so counts include anything else in the
 * world. Lifetimes and counts are set through config commands before the weapon is used.
 */
package com.fenvorix.heroicarmory.event;

import static org.junit.jupiter.api.Assertions.*;

import com.fenvorix.heroicarmory.GameTest;
import com.fenvorix.heroicarmory.registry.ModAttachments;
import com.fenvorix.heroicarmory.registry.ModEffects;
import com.mojang.math.Transformation;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class WorldEventsTest extends GameTest {
    /**
     * A null tag matches any entity of the type. Matching entities are cast and collected in
     * iteration order.
     */
    private static <T extends Entity> List<T> all(Class<T> type, String tag) {
        List<T> found = new ArrayList<>();
        for (Entity e : level().getAllEntities()) {
            if (type.isInstance(e) && (tag == null || e.getTags().contains(tag))) found.add(type.cast(e));
        }
        return found;
    }

    private List<Skeleton> summon(int count) {
        run("config at.sword_of_the_dead.skeletons " + count, "give sword_of_the_dead", "use");
        List<Skeleton> skeletons = all(Skeleton.class, null);
        // The count check holds only while no other skeleton exists in the level.
        assertEquals(count, skeletons.size());
        return skeletons;
    }

    @Test
    void summonDefendsItsOwnerAndNoWeaponStrikesIt() {
        Skeleton skeleton = summon(1).get(0);
        LivingEntity zombie = spawn("zombie", 4.5, 64, -3.5);
        // The zombie hurts the player, and within two ticks the summon targets that attacker.
        run("hurt 2 mob_attack by " + zombie.getId(), "tick 2");
        assertSame(zombie, skeleton.getTarget());
        // The root sword goes into slot 1 beside the summoning sword. Using it must not root the
        // owner's own summon.
        run("give root_sword", "tick 2");
        player().getInventory().selected = 1;
        run("use");
        assertFalse(skeleton.hasEffect(ModEffects.ROOTED));
    }

    @Test
    void summonExpiresWithoutDrops() {
        run("config at.sword_of_the_dead.lifetime 1");
        Skeleton skeleton = summon(1).get(0);
        // With a lifetime setting of 1, the skeleton is still alive after 10 ticks and gone within
        // 25. It is removed without a death message or dropped items.
        run("tick 10");
        assertTrue(skeleton.isAlive());
        List<String> out = run("tick 15");
        assertTrue(skeleton.isRemoved());
        assertFalse(printed(out, "died"));
        assertFalse(printed(out, "spawned minecraft:item"));
    }

    @Test
    void killedSummonDropsNoItemsNorExperience() {
        // five of them, so that a skeleton's own bones would show
        List<Skeleton> skeletons = summon(5);
        // 100 player-attack damage kills each skeleton, so an ordinary death would drop loot and
        // experience.
        for (Skeleton s : skeletons) s.hurt(level().damageSources().playerAttack(player()), 100);
        List<String> out = run("tick 25");
        assertTrue(skeletons.stream().allMatch(Skeleton::isDeadOrDying));
        assertFalse(printed(out, "spawned minecraft:item"));
        assertFalse(printed(out, "experience"));
    }

    @Test
    void stasisHoldsAProjectileStillUntilReleased() {
        ShulkerBullet bullet = spawn("shulker_bullet", 0.5, 65.2, 6.5);
        bullet.setTarget(player());
        bullet.setDeltaMovement(0, 0, -0.5);
        player().setShiftKeyDown(true);
        run("config sw.kylo_ren_lightsaber.duration 1", "give kylo_ren_lightsaber", "use");
        assertTrue(bullet.hasData(ModAttachments.STASIS));
        Vec3 held = bullet.position();
        run("tick 15");
        // The bullet keeps exactly the same position for 15 ticks despite its motion of -0.5 per
        // tick.
        assertEquals(held, bullet.position());
        run("tick 10");
        assertFalse(bullet.hasData(ModAttachments.STASIS));
        // After release, the bullet has either struck something and been removed, or flown on more
        // than a block toward -z.
        assertTrue(bullet.isRemoved() || bullet.getZ() < held.z - 1);
    }

    @Test
    void rootCageLeftWithoutItsMobIsRemoved() {
        Mob zombie = spawn("zombie", 3.5, 64, 3.5);
        // Adding ROOTED directly spawns exactly one tagged cage.
        zombie.addEffect(new MobEffectInstance(ModEffects.ROOTED, 400, 0));
        List<Display.BlockDisplay> cages = all(Display.BlockDisplay.class, "heroicarmory.roots");
        assertEquals(1, cages.size());
        zombie.discard();
        // Discarding the mob leaves the cage without a vehicle, and within two ticks the cage is
        // removed.
        run("tick 2");
        assertTrue(cages.get(0).isRemoved());
    }

    @Test
    void upheavalColumnsRiseSinkAndVanish() {
        run("give granite_longsword", "use");
        List<Display.BlockDisplay> ring = all(Display.BlockDisplay.class, "heroicarmory.upheaval");
        assertFalse(ring.isEmpty());
        // The resting form is shifted by -0.005 on each axis and scaled to 1.01.
        Transformation ground = new Transformation(new Vector3f(-0.005f), null, new Vector3f(1.01f), null);
        assertEquals(ground, ring.get(0).getTransformation());
        run("tick 2");
        assertNotEquals(ground, ring.get(0).getTransformation());
        // By tick 2 the column is moving with a 5-tick interpolation. By tick 8 it is back at
        // rest, and by tick 16 every column is gone.
        assertEquals(5, ring.get(0).getTransformationInterpolationDuration());
        run("tick 6");
        assertEquals(ground, ring.get(0).getTransformation());
        run("tick 8");
        assertTrue(ring.stream().allMatch(Entity::isRemoved));
    }
}
