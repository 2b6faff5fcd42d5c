/*
 * Food item that always glints, adds one fixed grey italic tooltip line, and gives the eater
 * experience levels once eating completes.
 */
package net.landatro.gonefishing.items;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SalmonOfKnowledgeItem extends Item {

    public SalmonOfKnowledgeItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true; // Always show the enchantment glint
    }

    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("§7§oI\u2019m Learnding!"));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level world, LivingEntity entity) {
        // The parent call runs first and its returned stack is what this method hands back, so the
        // level grant never changes what is left in the hand.
        ItemStack result = super.m_5922_(stack, world, entity);

        // Experience is granted only on the server and only to players, 15 levels per salmon.
        if (!world.f_46443_ && entity instanceof Player player) {
            player.m_6749_(15);
        }

        return result;
    }
}
