// Stand-in for Minecraft's FishingRodItem: use casts a hook, and a second use reels it in.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.level.Level;

public class FishingRodItem extends Item {
    public FishingRodItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (!level.f_46443_) {
            if (player.f_36083_ != null) {
                // Only removes the hook, whereas Minecraft's rod also reels in, damages the rod
                // and plays a sound.
                player.f_36083_.m_142687_(Entity.RemovalReason.DISCARDED);
            } else {
                level.m_7967_(new FishingHook(player, level));
            }
        }
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
    }

    @Override
    public int m_6473_() {
        return 1;
    }
}
