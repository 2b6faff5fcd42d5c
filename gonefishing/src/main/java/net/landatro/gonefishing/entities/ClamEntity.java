package net.landatro.gonefishing.entities;

import com.bonker.stardewfishing.common.init.SFItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.landatro.gonefishing.items.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * A stationary mob that asks in turn for ten fish in a shuffled order, then one last vanilla item,
 * and gives the Underlight Angler once all eleven are fed.
 */
public class ClamEntity extends Mob implements GeoEntity {

    /**
     * Shuffled in every new instance and saved with the index, so a reload keeps the same order.
     */
    private final List<ItemStack> requestedItems = new ArrayList<>();
    private int currentRequestIndex = 0;

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public boolean m_21532_() {
        return true;
    }

    @Override
    public boolean m_8023_() {
        return true;
    }

    @Override
    public boolean m_142391_() {
        return true;
    }

    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    public ClamEntity(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        // Marked persistent at construction so it is kept while unattended.
        this.m_21530_(); // setPersistenceRequired
        // 300 ticks of air, fifteen seconds.
        this.m_20301_(300); // Set air supply
        initializeRequestedItems();
    }

    // Initialize Requested Items from StardewFishing mod
    private void initializeRequestedItems() {
        requestedItems.add(new ItemStack(SFItems.GOLIATH_GROUPER.get()));
        requestedItems.add(new ItemStack(SFItems.VAMPIRE_PAYARA.get()));
        requestedItems.add(new ItemStack(SFItems.GOLDEN_SNOOK.get()));
        requestedItems.add(new ItemStack(SFItems.SABRETOOTHED_TIGERFISH.get()));
        requestedItems.add(new ItemStack(SFItems.CHROMATIC_ARAPAIMA.get()));
        requestedItems.add(new ItemStack(SFItems.CYCLOPS_MAHIMAHI.get()));
        requestedItems.add(new ItemStack(SFItems.STORM_TARPON.get()));
        requestedItems.add(new ItemStack(SFItems.BLAZING_OARFISH.get()));
        requestedItems.add(new ItemStack(SFItems.CRYSTALLINE_SNAKEHEAD.get()));
        requestedItems.add(new ItemStack(SFItems.DEMON_GAR.get()));

        // Shuffle the requested items to randomize the order
        Collections.shuffle(requestedItems);

        // Add one final item at the end
        requestedItems.add(new ItemStack(Items.f_42716_));
    }

    // Get Current Requested Item
    public ItemStack getCurrentRequestedItem() {
        // An index at or past the size means every request is done, and the empty stack then
        // stands for "nothing left".
        if (currentRequestIndex < requestedItems.size()) {
            return requestedItems.get(currentRequestIndex);
        }
        // Empty is also what sendRequestMessage checks to stay silent.
        return ItemStack.f_41583_; // Return empty stack if all items are fed
    }

    // Interaction with Player (Right-Click)
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // The client's clam holds its own shuffled order, so only the server's clam feeds and asks;
        // the client still reports success so the hand swings.
        if (m_9236_().f_46443_) return InteractionResult.m_19078_(true);
        // An empty hand only repeats the current request; any item is offered as food.
        ItemStack heldItem = player.m_21120_(hand);
        if (!heldItem.m_41619_()) {
            feedItem(heldItem, player);
        } else {
            sendRequestMessage(player);
        }
        // Reports success on the client and consume on the server, so the hand swings only on the
        // client.
        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    // Feed Item Logic
    public void feedItem(ItemStack heldItem, Player player) {
        // Once all items are fed this is empty; a non-empty held item can never match it, so
        // feeding stops.
        ItemStack requestedItem = getCurrentRequestedItem();

        // Check if the player is holding the correct requested item
        if (!heldItem.m_41619_() && heldItem.m_41720_() == requestedItem.m_41720_()) {
            // Only decrement, do not remove permanently
            if (!player.m_7500_()) {
                // Creative players keep their item but still move the request on.
                heldItem.m_41774_(1);
            }

            // The index moves on after one item, whatever the stack size.
            currentRequestIndex++; // Move to the next requested item
            spawnFeedbackEffects(); // Trigger feedback effects for feeding

            // If all items are fed, drop the reward
            if (currentRequestIndex >= requestedItems.size()) {
                // Show reward message via the action bar
                if (!m_9236_().f_46443_) { // Ensure this is only executed on the server
                    // Cyan tag on the reward message.
                    MutableComponent rewardMessage = Component.m_237113_("[Mysterious Clam] ").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x55FFFF))).m_7220_(
                            Component.m_237113_("You have proven your might... Take the Underlight Angler!")
                    );
                    // Shown in the action bar, not in chat.
                    player.m_5661_(rewardMessage, true); // true = show in action bar

                    // Reward is given before the clam is removed.
                    dropAngler(player);
                }
                // Removed directly, not killed, so die is skipped and no clam item drops.
                this.m_142687_(RemovalReason.KILLED); // Remove the Mysterious Clam
            } else {
                // Otherwise, send the next item request to the player
                sendRequestMessage(player);
            }
        }
    }

    /**
     * Particles and sound run on the server only; the server passes them on to clients.
     */
    private void spawnFeedbackEffects() {
        // Particles: 30 of them spread 0.5 on each axis, one block above the clam.
        if (!m_9236_().f_46443_ && m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123767_,
                    m_20185_(), m_20186_() + 1, m_20189_(),
                    30, 0.5, 0.5, 0.5, 0.1);

            // A null player means every nearby player hears the sound.
            m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
                    SoundEvents.f_144243_, net.minecraft.sounds.SoundSource.BLOCKS, 1.0F, 1.0F);
        }
    }

    // Request Item Logic with Shimmery Message
    public void sendRequestMessage(Player player) {
        ItemStack requestedItem = getCurrentRequestedItem();
        if (requestedItem.m_41619_()) return; // No more items to request

        // Calculate a shimmer effect using a sine wave for the color.
        long currentTime = System.currentTimeMillis();
        // Wall time over 200 ms gives one full shimmer cycle in about 1.26 s; the value lies in
        // 0..1.
        float shimmerFactor = (float)((Math.sin(currentTime / 200.0) + 1.0) / 2.0); // Oscillates between 0 and 1
        // Define two endpoint colors
        final int startColor = 0x0080FF;  // Blue
        // Each channel is interpolated on its own: at factor 0.5, red 0x00→0x40 gives 0x20.
        final int endColor   = 0x40FFFF;  // Light cyan
        // Linearly interpolate between startColor and endColor for each color channel.
        int r0 = (startColor >> 16) & 0xFF;
        int g0 = (startColor >> 8) & 0xFF;
        int b0 = startColor & 0xFF;
        int r1 = (endColor >> 16) & 0xFF;
        int g1 = (endColor >> 8) & 0xFF;
        int b1 = endColor & 0xFF;
        int rInterp = (int)(r0 + (r1 - r0) * shimmerFactor);
        int gInterp = (int)(g0 + (g1 - g0) * shimmerFactor);
        int bInterp = (int)(b0 + (b1 - b0) * shimmerFactor);
        // Repacked as 0xRRGGBB; each channel stays within 0..255 because both end colours do.
        int shimmeryColor = (rInterp << 16) | (gInterp << 8) | bInterp;

        // Build the message with a subtle shimmering effect.
        MutableComponent requestMessage = Component.m_237113_("[Mysterious Clam] ").m_130938_(style -> style.m_131148_(TextColor.m_131266_(shimmeryColor))).m_7220_(
                Component.m_237113_("To prove your angling might, bring me " + requestedItem.m_41786_().getString() + "!")
        );

        // The colour is fixed when the message is sent, so the shimmer changes only between
        // messages.
        player.m_5661_(requestMessage, true);
    }

    // Drop Angler with Enchantments
    private void dropAngler(Player player) {
        // The reward is enchanted to levels 5 and 4 and flagged Unbreakable through its tag.
        ItemStack anglerReward = new ItemStack(ModItems.UNDERLIGHT_ANGLER.get());
        anglerReward.m_41663_(Enchantments.f_44954_, 5);
        anglerReward.m_41663_(Enchantments.f_44953_, 4);
        anglerReward.m_41784_().m_128379_("Unbreakable", true);  // Make Unbreakable

        // The bonus applies only when the stardew_fishing attribute is registered; otherwise the
        // rod comes without it.
        Attribute treasureChanceBonus = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("stardew_fishing", "treasure_chance_bonus"));
        if (treasureChanceBonus != null) {
            // A random UUID per reward; 0.3 is added while the rod is in the main hand.
            AttributeModifier modifier = new AttributeModifier(UUID.randomUUID(), "Treasure chance bonus", 0.3, AttributeModifier.Operation.ADDITION);
            anglerReward.m_41643_(treasureChanceBonus, modifier, EquipmentSlot.MAINHAND);
        }

        // Given straight to the player's inventory.
        if (!player.m_36356_(anglerReward)) {
            // Dropped at their feet when it is full.
            player.m_36176_(anglerReward, false);
        }
    }

    // Entity Attributes
    public static AttributeSupplier.Builder createAttributes() {
        // 50 health, no movement, 300 armour, so the clam stays put and is hard to kill.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 50.0) // Health
                .m_22268_(Attributes.f_22279_, 0.0)  // Movement Speed (Stationary)
                .m_22268_(Attributes.f_22284_, 300.0); // Armor
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A 5-tick transition blends between open and close.
        controllers.add(new AnimationController<>(this, "clam_controller", 5, this::predicate));
    }

    private <E extends GeoEntity> PlayState predicate(AnimationState<E> state) {
        // Opens while any player is within 6 blocks, then loops idle; otherwise it closes.
        Player player = this.m_9236_().m_45930_(this, 6.0D);
        if (player != null) {
            state.setAnimation(RawAnimation.begin().then("open", Animation.LoopType.PLAY_ONCE)
                    .then("idle", Animation.LoopType.LOOP));
            return PlayState.CONTINUE;
        }
        state.setAnimation(RawAnimation.begin().then("close", Animation.LoopType.PLAY_ONCE));
        return PlayState.CONTINUE;

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The requested order is saved with the progress.
        tag.m_128405_("CurrentRequestIndex", currentRequestIndex);
        CompoundTag listTag = new CompoundTag();
        for (int i = 0; i < requestedItems.size(); i++) {
            listTag.m_128365_("Item" + i, requestedItems.get(i).m_41739_(new CompoundTag()));
        }
        listTag.m_128405_("Count", requestedItems.size());
        tag.m_128365_("RequestList", listTag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Older saves without the key start from request 0.
        if (tag.m_128441_("CurrentRequestIndex")) {
            currentRequestIndex = tag.m_128451_("CurrentRequestIndex");
        }
        // Without a saved list, the shuffled list from the constructor is kept. Stored entries are
        // read back as Item0 to Item(Count-1), the same keys written on save.
        if (tag.m_128441_("RequestList")) {
            requestedItems.clear();
            CompoundTag list = tag.m_128469_("RequestList");
            int count = list.m_128451_("Count");
            for (int i = 0; i < count; i++) {
                requestedItems.add(ItemStack.m_41712_(list.m_128469_("Item" + i)));
            }
        }
    }

    @Override
    public boolean m_6040_() {
        // True lets the clam breathe under water, so it never drowns.
        return true;
    }

    @Override
    public void m_6667_(DamageSource cause) {
        // Clam item drops on the server only, on death from damage.
        super.m_6667_(cause);
        if (!m_9236_().f_46443_) {
            this.m_19998_(ModItems.MYSTERIOUS_CLAM.get());
        }
    }
}
