/*
 * Quest item that, when used on the server, spawns a ClamEntity near the player, has that clam
 * send the player its request message, and shrinks the stack by one unless the player's f_35937_
 * ability flag is set. interactWithClam sends the same message for a clam already in the world;
 * the tooltip heading's colour moves over time.
 */
package net.landatro.gonefishing.items;

import java.util.List;

import javax.annotation.Nullable;

import net.landatro.gonefishing.entities.ClamEntity;
import net.landatro.gonefishing.entities.ModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MysteriousClamItem extends Item {

    public MysteriousClamItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (!level.f_46443_) {
            // The offset doubles the X and Z step values taken from m_6350_ and keeps the player's
            // block height, so a step of 1 on X and 0 on Z puts the clam 2 blocks along X.
            BlockPos spawnPos = player.m_20183_().m_7918_(
                    player.m_6350_().m_122429_() * 2,
                    0,
                    player.m_6350_().m_122431_() * 2
            );

            ClamEntity clam = new ClamEntity(ModEntities.CLAM.get(), level);
            // Adding 0.5 to X and Z puts the clam at the centre of its block; it takes the
            // player's m_146908_ value as its first angle and 0.0F as its second.
            clam.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5,
                    player.m_146908_(), 0.0F);

            level.m_7967_(clam);

            clam.sendRequestMessage(player);

            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    public static void interactWithClam(Player player, ClamEntity clam) {
        // Only respond if both hands are empty
        if (player.m_21205_().m_41619_() && player.m_21206_().m_41619_()) {
            clam.sendRequestMessage(player);
        }
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        return Component.m_237113_("Mysterious Clam");
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Simulated shimmering effect using current time
        long time = System.currentTimeMillis();
        // Worked example: the sine period is 2π·200 ms, about 1.26 s, so t sweeps 0 to 1 and back;
        // at t = 0.5 the channels are r = 32, g = 191, b = 255, packed as 0x20BFFF.
        float t = (float)((Math.sin(time / 200.0) + 1.0) / 2.0);  // 0.0 to 1.0
        int r = (int)(0 + 64 * t);
        int g = (int)(128 + 127 * t);
        int b = 255;
        int shimmerColor = (r << 16) | (g << 8) | b;

        tooltip.add(
                Component.m_237113_("ANGLER QUEST ITEM!")
                        .m_130938_(style -> style.m_131148_(TextColor.m_131266_(shimmerColor)).m_131136_(true))
        );

        tooltip.add(
                Component.m_237113_("One of the most vibrant items you have ever seen... Oh.. it just moved..")
                        .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xAAAAAA)))
        );
    }
}
