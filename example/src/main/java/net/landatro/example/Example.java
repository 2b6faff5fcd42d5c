/*
 * Loads both mods for the client side, builds a server level holding a player who has a single
 * Mysterious Clam in the main hand, and calls that item's use method once. It then prints the
 * player's coordinates and facing, the coordinates of every ClamEntity in the level, each message
 * the player received with its channel, and the count left in the stack. Nothing is checked, so
 * the printed lines are the only result.
 */
package net.landatro.example;

import com.bonker.stardewfishing.StardewFishing;

import net.landatro.gonefishing.GoneFishing;
import net.landatro.gonefishing.entities.ClamEntity;
import net.landatro.gonefishing.items.ModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/**
 * Plays the host's part: loads the mods as Forge would, starts a world and has a player facing
 * east use a Mysterious Clam, then prints where the clam stands and what it asked for.
 */
public class Example {
    public static void main(String[] args) {
        // Loading has to come first, because the RegistryObject gets below only resolve once the
        // loader has registered the mod's items.
        ModLoader.loadMods(Dist.CLIENT, StardewFishing.class, GoneFishing.class);

        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        player.m_7678_(10.5, 64, 20.5, -90, 0);
        level.m_7967_(player);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.MYSTERIOUS_CLAM.get()));

        ItemStack clamItem = player.m_21205_();
        // The item is used on a ServerLevel, which ClamTest shows is the side where a clam is
        // spawned and a request message is sent.
        clamItem.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);

        System.out.printf("Player at %.1f %.1f %.1f facing %s%n", player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_6350_());
        // Only ClamEntity instances are printed, so any other entity in the level, such as the
        // player, is skipped.
        for (Entity entity : level.getEntities()) {
            if (entity instanceof ClamEntity clam) {
                System.out.printf("Clam at %.1f %.1f %.1f%n", clam.m_20185_(), clam.m_20186_(), clam.m_20189_());
            }
        }
        // Each message is tagged by its actionBar flag, so the clam's first request and any chat
        // replies can be told apart.
        for (Player.Message message : player.getMessages()) {
            System.out.println((message.actionBar() ? "Action bar: " : "Chat: ") + message.text().getString());
        }
        System.out.println("Mysterious Clams left in hand: " + clamItem.getCount());
    }
}
