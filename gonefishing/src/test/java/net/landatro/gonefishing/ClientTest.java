/*
 * Tests what the client renders: the clam's renderer and its GeckoLib open, idle and close
 * animations, the rod's cast item property, a player drawn as a dolphin in water while holding the
 * rod, and bubble particles around rod holders' hooks. Every test shares one Minecraft object,
 * whose level and player fields are pointed at this test's ClientLevel and LocalPlayer before each
 * test, with its recorded draws cleared. Frames are rendered through renderFrame, and assertions
 * read the Draw records the entity render dispatcher collects.
 */
package net.landatro.gonefishing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.bonker.stardewfishing.StardewFishing;

import java.util.List;

import net.landatro.gonefishing.client.ClamRenderer;
import net.landatro.gonefishing.entities.ClamEntity;
import net.landatro.gonefishing.entities.ModEntities;
import net.landatro.gonefishing.items.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher.Draw;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.animal.Dolphin;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

/**
 * What the client shows.
 */
class ClientTest {
    private final Minecraft mc = Minecraft.m_91087_();
    private final ClientLevel level = new ClientLevel();
    private final LocalPlayer player = new LocalPlayer(level);
    private final ItemStack rod = new ItemStack(ModItems.UNDERLIGHT_ANGLER.get());

    @BeforeAll
    static void load() {
        ModLoader.loadMods(Dist.CLIENT, StardewFishing.class, GoneFishing.class);
    }

    @BeforeEach
    void enterLevel() {
        mc.f_91073_ = level;
        mc.f_91074_ = player;
        level.m_7967_(player);
        mc.m_91290_().draws.clear();
    }

    /**
     * Clears the recorded draws, renders one frame and requires exactly one draw, so callers get
     * the draw made for the only entity in the level.
     */
    private Draw drawOnlyFrame() {
        mc.m_91290_().draws.clear();
        mc.renderFrame(0);
        assertEquals(1, mc.m_91290_().draws.size());
        return mc.m_91290_().draws.get(0);
    }

    @Test
    void theClamDrawsWithItsModelAndOpensOnlyNearAPlayer() {
        ClamEntity clam = new ClamEntity(ModEntities.CLAM.get(), level);
        clam.m_6034_(3, 0, 0);
        level.m_7967_(clam);
        mc.renderFrame(0);
        // The clam's draw is expected second in the list, after the player's.
        Draw draw = mc.m_91290_().draws.get(1);
        assertInstanceOf(ClamRenderer.class, draw.renderer());
        assertEquals(0.5f, draw.shadowRadius());
        // The controller is looked up by id 0 and the name "clam_controller"; a different name
        // would make this get return null.
        AnimationController<?> controller = clam.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get("clam_controller");
        // With the clam near the player it plays "open" and then loops "idle".
        assertEquals(List.of("open", "idle"), controller.getCurrentAnimation().getStages().stream().map(RawAnimation.Stage::animationName).toList());
        assertEquals("LOOP", controller.getCurrentAnimation().getStages().get(1).loopType().name());

        // Moving the player to x 20, 17 blocks from the clam at 3, makes the first stage "close";
        // the exact distance where it switches is not fixed by this test.
        player.m_6034_(20, 0, 0);
        mc.renderFrame(0);
        assertEquals("close", controller.getCurrentAnimation().getStages().get(0).animationName());
    }

    @Test
    void castReadsOneOnlyWhileTheHoldersHookIsAlive() {
        // The holder is a server player so that using the rod really casts a hook.
        ServerLevel server = new ServerLevel();
        ServerPlayer holder = new ServerPlayer(server);
        holder.setItemInHand(InteractionHand.MAIN_HAND, rod);
        ItemProperties.PropertyFunction cast = ItemProperties.getProperty(rod.m_41720_(), new ResourceLocation("cast"));
        assertEquals(0.0f, cast.call(rod, level, holder, 0));
        rod.m_41720_().m_7203_(server, holder, InteractionHand.MAIN_HAND);
        assertEquals(1.0f, cast.call(rod, level, holder, 0));
        FishingHook hook = holder.f_36083_;
        // A second use reels the hook in, and cast reads 0 again.
        rod.m_41720_().m_7203_(server, holder, InteractionHand.MAIN_HAND);
        assertEquals(0.0f, cast.call(rod, level, holder, 0));
        // Putting the old hook back in the field still reads 0, so cast depends on the hook being
        // alive and not merely on the field being set.
        holder.f_36083_ = hook;
        assertEquals(0.0f, cast.call(rod, level, holder, 0));
    }

    @Test
    void aPlayerInWaterHoldingTheRodInEitherHandIsDrawnAsADolphin() {
        // Water exists only at this one block, so x 0.5 is in water and x 5.5 is not.
        level.setWater(new BlockPos(0, 60, 0));
        for (InteractionHand hand : InteractionHand.values()) {
            // The main hand is cleared each time around, so on the second pass the rod is only in
            // the off hand.
            player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            player.setItemInHand(hand, rod);
            player.m_6034_(0.5, 60, 0.5);
            Draw draw = drawOnlyFrame();
            assertInstanceOf(Dolphin.class, draw.entity());
            assertEquals(List.of(0.5, 60.0, 0.5), List.of(draw.entity().m_20185_(), draw.entity().m_20186_(), draw.entity().m_20189_()));
            assertEquals(0.9, draw.scale(), 1e-6);
            // -0.18, which is a -0.2 offset applied in units scaled by 0.9.
            assertEquals(0.9 * -0.2, draw.y(), 1e-6);

            player.m_6034_(5.5, 60, 0.5);
            assertSame(player, drawOnlyFrame().entity());
        }
        // After the loop the rod is still in the off hand and the main hand is empty, so clearing
        // the off hand leaves the player drawn as itself even in water.
        player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        player.m_6034_(0.5, 60, 0.5);
        assertSame(player, drawOnlyFrame().entity());

        player.setItemInHand(InteractionHand.MAIN_HAND, rod);
        // Drawing once in the old level means any dolphin kept for this UUID already exists before
        // the same UUID appears in otherLevel.
        drawOnlyFrame();
        ClientLevel otherLevel = new ClientLevel();
        otherLevel.setWater(new BlockPos(0, 60, 0));
        LocalPlayer moved = new LocalPlayer(otherLevel);
        moved.setUUID(player.m_20148_());
        moved.setItemInHand(InteractionHand.MAIN_HAND, rod);
        moved.m_6034_(0.5, 60, 0.5);
        mc.f_91073_ = otherLevel;
        otherLevel.m_7967_(moved);
        // The drawn entity must belong to otherLevel, not the level of the first frame.
        assertSame(otherLevel, drawOnlyFrame().entity().m_9236_());
    }

    @Test
    void hooksOfPlayersHoldingTheRodGetOrbitingBubblesOnTickEnd() {
        player.setItemInHand(InteractionHand.MAIN_HAND, rod);
        FishingHook hook = new FishingHook(player, level);
        hook.m_6034_(1, 2, 3);
        level.m_7967_(hook);
        // The second hook belongs to another player who holds no rod and must get no particles.
        level.m_7967_(new FishingHook(new LocalPlayer(level), level));

        // A START-phase tick event adds nothing; only the end of the tick in mc.tick() does.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertEquals(0, level.particles.size());
        mc.tick();
        // Five particles in total, all from the rod holder's hook: four on a ring and one at the
        // hook itself.
        assertEquals(5, level.particles.size());
        level.particles.forEach(p -> assertSame(ParticleTypes.f_123795_, p.type()));
        for (int i = 0; i < 4; i++) {
            // Each of the four lies 0.3 from the hook's x 1, z 3 in the horizontal plane.
            assertEquals(0.3, Math.hypot(level.particles.get(i).x() - 1, level.particles.get(i).z() - 3), 1e-6);
            assertEquals(0.0, level.particles.get(i).zSpeed());
        }
        assertEquals(List.of(1.0, 2.0, 3.0), List.of(level.particles.get(4).x(), level.particles.get(4).y(), level.particles.get(4).z()));
    }
}
