/*
 * Tests the mod's items on server and client players. The Underlight Angler applies two effects
 * only while held in water, and its hook adds effects, sounds and particles to whatever it has
 * hooked; its name, tooltip and durability are also checked. The Salmon of Knowledge gives levels
 * when eaten on the server, the Sunken Pickaxe keeps the numbers of its tier, and the Big Red
 * Bobber is a Stardew Fishing bobber with 64 uses. Sounds and particles accumulate in the level
 * across a test, so later counts include earlier ones.
 */
package net.landatro.gonefishing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bonker.stardewfishing.StardewFishing;
import com.bonker.stardewfishing.common.items.SFBobberItem;

import java.util.ArrayList;
import java.util.List;

import net.landatro.gonefishing.items.ModItems;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Dolphin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The Underlight Angler, the Salmon of Knowledge, the Sunken Pickaxe and the Big Red Bobber.
 */
class ItemsTest {
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void load() {
        ModLoader.loadMods(Dist.CLIENT, StardewFishing.class, GoneFishing.class);
    }

    private static void tick(Player player, int times) {
        for (int i = 0; i < times; i++) {
            player.m_8119_();
        }
    }

    /**
     * Adds matching sounds and matching particles, so one helper counts either kind; for any given
     * object the other list contributes nothing.
     */
    private static long count(Level level, Object soundOrParticle) {
        return level.sounds.stream().filter(s -> s.sound() == soundOrParticle).count()
                + level.particles.stream().filter(p -> p.type() == soundOrParticle).count();
    }

    /**
     * Reads the tooltip of a fresh stack with a null level, so the tooltip code must not need one.
     */
    private static List<String> tooltip(Item item) {
        List<Component> lines = new ArrayList<>();
        item.m_7373_(new ItemStack(item), null, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void theAnglerHeldInWaterGivesDolphinPowers() {
        level.setWater(new BlockPos(0, 60, 0));
        // In slot 5 but not selected, the rod gives no effect after a tick in water.
        player.getInventory().set(5, new ItemStack(ModItems.UNDERLIGHT_ANGLER.get()));
        player.m_6034_(0.5, 60, 0.5);
        tick(player, 1);
        assertNull(player.getEffect(MobEffects.f_19592_));
        player.selectSlot(5);
        // Selected but out of water at x 3.5, there is still no effect after 200 ticks.
        player.m_6034_(3.5, 60, 0.5);
        tick(player, 200);
        assertNull(player.getEffect(MobEffects.f_19592_));

        player.m_6034_(0.5, 60, 0.5);
        tick(player, 200);
        // After 200 ticks in water both effects read 40, so they are renewed rather than stacked
        // up.
        assertEquals(40, player.getEffect(MobEffects.f_19592_).duration());
        assertEquals(40, player.getEffect(MobEffects.f_19593_).duration());
        // The sound is counted once over the first 200 ticks in water and again on tick 201.
        assertEquals(1, count(level, SoundEvents.f_11799_));
        tick(player, 1);
        assertEquals(2, count(level, SoundEvents.f_11799_));

        ClientLevel client = new ClientLevel();
        client.setWater(new BlockPos(0, 60, 0));
        LocalPlayer local = new LocalPlayer(client);
        local.m_6034_(0.5, 60, 0.5);
        // On the client an off-hand rod is enough: one tick gives the effect and two particles of
        // this type.
        local.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.UNDERLIGHT_ANGLER.get()));
        tick(local, 1);
        assertNotNull(local.getEffect(MobEffects.f_19593_));
        assertEquals(2, count(client, ParticleTypes.f_123776_));
    }

    @Test
    void theAnglersHookBubblesWhatItHooks() {
        ItemStack rod = new ItemStack(ModItems.UNDERLIGHT_ANGLER.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, rod);
        rod.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        Dolphin dolphin = new Dolphin(EntityType.f_20559_, level);
        level.m_7967_(dolphin);
        // The dolphin is hooked directly through the hook that the use above created.
        player.f_36083_.setHookedIn(dolphin);

        tick(player, 2);
        MobEffectInstance levitation = dolphin.getEffect(MobEffects.f_19620_);
        assertEquals(List.of(20, 0), List.of(levitation.duration(), levitation.amplifier()));
        assertEquals(2, dolphin.getEffect(MobEffects.f_19597_).amplifier());
        assertEquals(1, count(level, SoundEvents.f_11917_));
        // 20 + 2 * 2 = 24 particles of this type after two ticks, and the first particle recorded
        // rises at 0.1.
        assertEquals(20 + 2 * 2, count(level, ParticleTypes.f_123769_));
        assertEquals(0.1, level.particles.get(0).ySpeed());
        // Four particles of this type per tick over two ticks.
        assertEquals(2 * 4, count(level, ParticleTypes.f_123795_));

        // Using the rod again reels in, and over the next two ticks another sound plays and 10
        // more of the bubble type appear, on top of the 8 already counted.
        rod.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        tick(player, 2);
        assertEquals(1, count(level, SoundEvents.f_11773_));
        assertEquals(2 * 4 + 10, count(level, ParticleTypes.f_123795_));
    }

    @Test
    void theAnglerIsAShimmeringUnbreakableRod() {
        Item rod = ModItems.UNDERLIGHT_ANGLER.get();
        Component name = new ItemStack(rod).m_41786_();
        assertEquals("Underlight Angler", name.getString());
        assertNotNull(name.getStyle().color());
        List<String> lines = tooltip(rod);
        assertEquals(4, lines.size());
        assertEquals("Allows you to enter Dolphin Form while submerged in water!", lines.get(1));
        assertTrue(rod.m_5812_(new ItemStack(rod)));
        // The rod can't be damaged, and its enchantment value is 1.
        assertFalse(rod.isDamageable(new ItemStack(rod)));
        assertEquals(1, rod.m_6473_());
    }

    @Test
    void eatingTheSalmonOfKnowledgeGivesLevelsOnTheServer() {
        Item salmon = ModItems.SALMON_OF_KNOWLEDGE.get();
        ItemStack stack = new ItemStack(salmon, 2);
        // Eating from a stack of two on the server gives 15 levels and an effect lasting 40 at
        // amplifier 3, and uses up one fish.
        salmon.m_5922_(stack, level, player);
        assertEquals(15, player.getExperienceLevel());
        assertEquals(List.of(40, 3), List.of(player.getEffect(MobEffects.f_19605_).duration(), player.getEffect(MobEffects.f_19605_).amplifier()));
        assertEquals(1, stack.getCount());

        LocalPlayer local = new LocalPlayer(new ClientLevel());
        // The same call on a client player gives no levels.
        salmon.m_5922_(stack, local.m_9236_(), local);
        assertEquals(0, local.getExperienceLevel());
        assertTrue(salmon.m_5812_(stack));
        assertEquals(List.of("§7§oI\u2019m Learnding!"), tooltip(salmon));
    }

    @Test
    void theSunkenPickaxeHasItsTier() {
        PickaxeItem pickaxe = (PickaxeItem) ModItems.SUNKEN_PICKAXE.get();
        Tier tier = pickaxe.getTier();
        // The pickaxe takes 1561, 6.0, 2 and 22 from its tier; its max damage and enchantment
        // value below repeat 1561 and 22.
        assertEquals(List.of(1561, 6.0f, 2, 22), List.of(tier.m_6609_(), tier.m_6624_(), tier.m_6604_(), tier.m_6601_()));
        assertEquals(1561, pickaxe.getMaxDamage());
        assertEquals(22, pickaxe.m_6473_());
        assertEquals(List.of("§7§oLost to time... Made of a mysterious metal"), tooltip(pickaxe));
    }

    @Test
    void theBigRedBobberIsABobberWith64Uses() {
        Item bobber = ModItems.BIG_RED_BOBBER.get();
        assertInstanceOf(SFBobberItem.class, bobber);
        // 64 is the bobber's max damage, meaning the number of uses before it breaks.
        assertEquals(64, bobber.getMaxDamage());
        assertEquals("Big Red Bobber", new ItemStack(bobber).m_41786_().getString());
    }
}
