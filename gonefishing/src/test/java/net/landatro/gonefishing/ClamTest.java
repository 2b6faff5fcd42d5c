/*
 * Tests the clam quest on the server and client sides: spawning a ClamEntity by using the
 * Mysterious Clam item, the eleven requests and the rod they lead to, where the rod goes when the
 * inventory is full, a client-side clam that does nothing, progress that survives a save and load,
 * and the item a killed clam drops. The mods are loaded once for the class, while each test gets
 * its own level and player. Clams are driven only through interact and load, and results are read
 * from the level's recorded entities, particles and sounds and from the player's messages.
 */
package net.landatro.gonefishing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bonker.stardewfishing.StardewFishing;
import com.bonker.stardewfishing.common.init.SFItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.landatro.gonefishing.entities.ClamEntity;
import net.landatro.gonefishing.entities.ModEntities;
import net.landatro.gonefishing.items.ModItems;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Summoning the clam, its quest, its saved progress and its death.
 */
class ClamTest {
    /**
     * These are instance fields, so JUnit's default per-method lifecycle gives each test a fresh
     * level and player, and the particle, sound and message counts start from nothing.
     */
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void load() {
        ModLoader.loadMods(Dist.CLIENT, StardewFishing.class, GoneFishing.class);
    }

    /**
     * Throws if the player has no messages yet, because the index would then be -1.
     */
    private static String lastMessage(Player player) {
        return player.getMessages().get(player.getMessages().size() - 1).text().getString();
    }

    /** Feeds the clam what it asks for until it asks for nothing, and gives the requests in order. */
    private static List<Item> feedAll(ClamEntity clam, Player player) {
        List<Item> requests = new ArrayList<>();
        // The add is the loop's update, which runs after the body has assigned wanted, so the
        // uninitialised declaration compiles and each request is recorded only after it has been
        // fed.
        for (Item wanted; !clam.getCurrentRequestedItem().m_41619_(); requests.add(wanted)) {
            wanted = clam.getCurrentRequestedItem().m_41720_();
            ItemStack given = new ItemStack(wanted);
            player.setItemInHand(InteractionHand.MAIN_HAND, given);
            clam.interact(player, InteractionHand.MAIN_HAND);
            // If the clam leaves the given stack untouched, its request does not change and the
            // loop would never end, so this assertion fails instead.
            assertTrue(given.m_41619_());
        }
        return requests;
    }

    @Test
    void usingTheMysteriousClamSummonsItTwoBlocksAheadOnTheServerOnly() {
        player.m_7678_(3.5, 64, 7.5, 180, 0); // facing north
        // A stack of two means a drop to one shows exactly one clam was used up.
        ItemStack stack = new ItemStack(ModItems.MYSTERIOUS_CLAM.get(), 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        stack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);

        ClamEntity clam = (ClamEntity) level.getEntities().get(0);
        // From the 3.5, 64, 7.5 passed above, only the third value moves, by two, to 5.5.
        assertEquals(List.of(3.5, 64.0, 5.5), List.of(clam.m_20185_(), clam.m_20186_(), clam.m_20189_()));
        assertTrue(player.getMessages().get(0).actionBar());
        assertEquals("[Mysterious Clam] To prove your angling might, bring me "
                + clam.getCurrentRequestedItem().m_41786_().getString() + "!", lastMessage(player));
        assertEquals(1, stack.getCount());
        // With this flag set on the player, a second use must still leave the count at 1.
        player.m_150110_().f_35937_ = true;
        stack.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(1, stack.getCount());

        // The same stack used on a client level spawns nothing and keeps its count.
        ClientLevel client = new ClientLevel();
        LocalPlayer local = new LocalPlayer(client);
        local.setItemInHand(InteractionHand.MAIN_HAND, stack);
        stack.m_41720_().m_7203_(client, local, InteractionHand.MAIN_HAND);
        assertTrue(client.getEntities().isEmpty());
        assertEquals(1, stack.getCount());

        assertEquals("Mysterious Clam", stack.m_41786_().getString());
        List<net.minecraft.network.chat.Component> tooltip = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, level, tooltip, null);
        assertEquals("ANGLER QUEST ITEM!", tooltip.get(0).getString());
        assertTrue(tooltip.get(0).getStyle().bold());
    }

    @Test
    void theQuestAsksForTheTenFishThenTheHeartOfTheSeaAndGivesTheAngler() {
        ClamEntity clam = new ClamEntity(ModEntities.CLAM.get(), level);
        level.m_7967_(clam);
        // An empty-handed interaction only produces the first request, which becomes message 0.
        clam.interact(player, InteractionHand.MAIN_HAND);
        String request = lastMessage(player);
        assertTrue(request.endsWith(clam.getCurrentRequestedItem().m_41786_().getString() + "!"));

        // This item is not among the fish, so the clam refuses it: the count stays 1 and no second
        // message is sent.
        ItemStack wrong = new ItemStack(Items.f_42716_);
        player.setItemInHand(InteractionHand.MAIN_HAND, wrong);
        clam.interact(player, InteractionHand.MAIN_HAND);
        assertEquals(1, wrong.getCount());
        assertEquals(1, player.getMessages().size());

        List<Item> requests = feedAll(clam, player);
        Set<Item> fish = List.of(SFItems.GOLIATH_GROUPER, SFItems.VAMPIRE_PAYARA, SFItems.GOLDEN_SNOOK, SFItems.SABRETOOTHED_TIGERFISH,
                SFItems.CHROMATIC_ARAPAIMA, SFItems.CYCLOPS_MAHIMAHI, SFItems.STORM_TARPON, SFItems.BLAZING_OARFISH,
                SFItems.CRYSTALLINE_SNAKEHEAD, SFItems.DEMON_GAR).stream().map(RegistryObject::get).collect(Collectors.toSet());
        // Compared as a set of ten distinct fish against exactly ten requests, so each fish is
        // asked for once, in an order this test does not fix.
        assertEquals(fish, Set.copyOf(requests.subList(0, 10)));
        // The eleventh request is the same item that was refused before the fish.
        assertEquals(List.of(Items.f_42716_), requests.subList(10, 11));
        // Thirty particles of this type and one sound per accepted item, for eleven items: 330
        // particles and 11 sounds.
        assertEquals(11 * 30, level.particles.stream().filter(p -> p.type() == ParticleTypes.f_123767_).count());
        assertEquals(11, level.sounds.stream().filter(s -> s.sound() == SoundEvents.f_144243_).count());
        assertTrue(player.getMessages().get(2).text().getString().contains("bring me"));

        assertEquals("[Mysterious Clam] You have proven your might... Take the Underlight Angler!", lastMessage(player));
        // The rod lands in inventory slot 0 here, because the inventory has room.
        ItemStack rod = player.getInventory().get(0);
        assertSame(ModItems.UNDERLIGHT_ANGLER.get(), rod.m_41720_());
        assertEquals(5, rod.getEnchantmentLevel(Enchantments.f_44954_));
        assertEquals(4, rod.getEnchantmentLevel(Enchantments.f_44953_));
        assertTrue(rod.getTag().getBoolean("Unbreakable"));
        // The rod's first attribute modifier targets the Stardew Fishing treasure attribute with
        // an amount of 0.3.
        assertSame(StardewFishing.TREASURE_CHANCE_BONUS.get(), rod.getAttributeModifiers().get(0).attribute());
        assertEquals(0.3, rod.getAttributeModifiers().get(0).modifier().amount());
        // After handing over the rod the clam is removed and no longer listed in the level.
        assertTrue(clam.m_213877_());
        assertFalse(level.getEntities().contains(clam));
    }

    @Test
    void theRodDropsAtThePlayersFeetWhenTheInventoryIsFull() {
        ClamEntity clam = new ClamEntity(ModEntities.CLAM.get(), level);
        CompoundTag lastRequest = new CompoundTag();
        // Index 10 puts the clam on the eleventh and last request, which the previous test shows
        // is the item filling the slots below.
        lastRequest.m_128405_("CurrentRequestIndex", 10);
        clam.load(lastRequest);
        for (int i = 0; i < 36; i++) {
            // All 36 slots hold two each, so even after one is taken no slot is freed and the rod
            // can't go into the inventory.
            player.getInventory().set(i, new ItemStack(Items.f_42716_, 2));
        }
        clam.interact(player, InteractionHand.MAIN_HAND);
        // The rod therefore appears in the level as an ItemEntity instead.
        assertSame(ModItems.UNDERLIGHT_ANGLER.get(), ((ItemEntity) level.getEntities().get(0)).getItem().m_41720_());
    }

    @Test
    void aClientSideClamTakesNothingAndAsksNothing() {
        ClientLevel client = new ClientLevel();
        LocalPlayer local = new LocalPlayer(client);
        // A clam in a ClientLevel accepts nothing: the stack keeps its count, the request object
        // stays the same and no message is sent.
        ClamEntity clam = new ClamEntity(ModEntities.CLAM.get(), client);
        ItemStack wanted = clam.getCurrentRequestedItem();
        ItemStack given = new ItemStack(wanted.m_41720_());
        local.setItemInHand(InteractionHand.MAIN_HAND, given);
        clam.interact(local, InteractionHand.MAIN_HAND);
        assertEquals(1, given.getCount());
        assertSame(wanted, clam.getCurrentRequestedItem());
        assertTrue(local.getMessages().isEmpty());
    }

    @Test
    void aReloadedClamKeepsItsProgressAndOrder() {
        ClamEntity clam = new ClamEntity(ModEntities.CLAM.get(), level);
        for (int i = 0; i < 3; i++) {
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(clam.getCurrentRequestedItem().m_41720_()));
            clam.interact(player, InteractionHand.MAIN_HAND);
        }
        // Three requests fed, then the saved tag is loaded into a fresh clam.
        ClamEntity reloaded = new ClamEntity(ModEntities.CLAM.get(), level);
        reloaded.load(clam.save());
        assertTrue(reloaded.m_21532_());
        List<Item> rest = feedAll(reloaded, player);
        // Eleven requests minus the three already fed leaves eight.
        assertEquals(8, rest.size());
        // Feeding the original clam the rest of the way must give the same eight items in the same
        // order, so the saved state keeps the request order as well as the index.
        assertEquals(feedAll(clam, player), rest);
    }

    @Test
    void aKilledClamDropsAMysteriousClam() {
        ClamEntity clam = new ClamEntity(ModEntities.CLAM.get(), level);
        level.m_7967_(clam);
        // 100 damage is twice the 50 base value that LoadTest expects for the clam, and the
        // assertions below require the clam to be removed.
        clam.hurt(new DamageSource("generic"), 100);
        assertTrue(clam.m_213877_());
        // The dropped Mysterious Clam becomes the level's first listed entity.
        assertSame(ModItems.MYSTERIOUS_CLAM.get(), ((ItemEntity) level.getEntities().get(0)).getItem().m_41720_());
    }
}
