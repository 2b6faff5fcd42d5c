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
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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

public class ClamEntity extends Mob implements GeoEntity {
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
        initializeRequestedItems();
    }

    private void initializeRequestedItems() {
        requestedItems.clear();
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
        // The shuffle runs before the final request is appended, so only the ten fish change order
        // and the last entry stays fixed. Every new entity draws a fresh order, which is then
        // persisted on save.
        Collections.shuffle(requestedItems);
        requestedItems.add(new ItemStack(Items.f_42716_)); // Final request, always after the shuffled fish
    }

    public ItemStack getCurrentRequestedItem() {
        // Past the end of the list this returns the empty stack, which makes sendRequestMessage
        // print nothing.
        if (currentRequestIndex < requestedItems.size()) {
            return requestedItems.get(currentRequestIndex);
        }
        return ItemStack.f_41583_;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        if (!held.m_41619_()) {
            feedItem(held, player);
        } else {
            sendRequestMessage(player);
        }
        // The result depends on whether the level is client-side, so both sides report the
        // interaction. Feeding logic itself runs on both sides, while effects and the reward are
        // server-only.
        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    private void feedItem(ItemStack fedItem, Player player) {
        ItemStack needed = getCurrentRequestedItem();
        if (!fedItem.m_41619_() && fedItem.m_41720_() == needed.m_41720_()) {
            // Creative-mode players keep their item but still advance the request.
            if (!player.m_7500_()) {
                fedItem.m_41774_(1);
            }
            // The index only advances on a matching item. A wrong item is ignored, with no message
            // and nothing consumed.
            currentRequestIndex++;
            spawnFeedbackEffects();
            // Once the index passes the last entry (11 after the fixed final request), the reward
            // is given and the entity is removed. This happens once, because a removed entity
            // takes no further interactions.
            if (currentRequestIndex >= requestedItems.size()) {
                rewardPlayer(player);
                this.m_142687_(RemovalReason.KILLED);
            } else {
                sendRequestMessage(player);
            }
        }
    }

    public void sendRequestMessage(Player player) {
        ItemStack current = getCurrentRequestedItem();
        if (current.m_41619_()) return;
        // Aquatic theme with shimmering teal/blue colors
        long time = System.currentTimeMillis();
        // t follows a sine wave with a period of about 1.26 seconds (2π × 200 ms), so the label
        // colour depends on when the message is sent. For example, t = 0.5 gives r = 0x20, g =
        // 0xBF, b = 0xFF, which is 0x20BFFF.
        float t = (float) ((Math.sin(time / 200.0) + 1.0) / 2.0); // 0.0 to 1.0
        // Deep ocean colors: 0x0080FF to 0x40FFFF (blue to light blue/cyan)
        int r = (int)(0x00 + (0x40 - 0x00) * t);
        int g = (int)(0x80 + (0xFF - 0x80) * t);
        int b = 0xFF;
        int shimmer = (r << 16) | (g << 8) | b;

        Component msg = Component.m_237113_("[Mysterious Clam] ")
            .m_130938_(style -> style.m_131148_(TextColor.m_131266_(shimmer)))
            .m_130946_("Bring me " + current.m_41786_().getString() + "!");
        player.m_5661_(msg, true);
    }

    private void spawnFeedbackEffects() {
        if (this.m_9236_().f_46443_) return;
        ServerLevel s = (ServerLevel) this.m_9236_();
        s.m_8767_(ParticleTypes.f_123767_, this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(), 30, 0.5, 0.5, 0.5, 0.1);
        s.m_5594_(null, this.m_20183_(), SoundEvents.f_144243_, SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    private void rewardPlayer(Player player) {
        // The reward is built only on the server, so the player does not receive a duplicate
        // client-side item.
        if (this.m_9236_().f_46443_) return;
        Component aquaMsg = Component.m_237113_("[Mysterious Clam] ")
            .m_130938_(style -> style.m_178520_(0x55FFFF)) // aqua font color
            .m_130946_("You have proven your might... Take the Underlight Angler!");
        player.m_5661_(aquaMsg, true);
        ItemStack angler = new ItemStack(ModItems.UNDERLIGHT_ANGLER.get());
        angler.m_41663_(Enchantments.f_44954_, 6);
        angler.m_41663_(Enchantments.f_44953_, 4);
        angler.m_41784_().m_128379_("Unbreakable", true);
        // The attribute is looked up by name at runtime. If the stardew_fishing registry has no
        // such attribute, the rod is given without the +0.3 treasure chance bonus.
        Attribute bonus = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("stardew_fishing", "treasure_chance_bonus"));
        if (bonus != null) {
            // A random UUID per reward makes each rod's modifier distinct.
            angler.m_41643_(bonus, new AttributeModifier(UUID.randomUUID(), "Treasure chance bonus", 0.3, AttributeModifier.Operation.ADDITION), EquipmentSlot.MAINHAND);
        }
        player.m_36356_(angler);
    }


    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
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
        // A missing key reads as 0, so an entity saved without progress starts over from the first
        // request.
        this.currentRequestIndex = tag.m_128451_("CurrentRequestIndex");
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
    public void m_6667_(DamageSource source) { // die
        super.m_6667_(source);
        if (!this.m_9236_().f_46443_) {
            // On death the clam drops its item form back, so it can be placed again. Removal
            // through a completed request uses KILLED removal, not this path.
            this.m_19998_(ModItems.MYSTERIOUS_CLAM.get());
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 50.0)
            .m_22268_(Attributes.f_22284_, 30.0) // Very high
            .m_22268_(Attributes.f_22279_, 0.0); // Stationary
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The third argument is the transition length between animations.
        controllers.add(new AnimationController<>(this, "clam", 5, this::predicate));
    }

    private <E extends GeoEntity> PlayState predicate(AnimationState<E> state) {
        // This runs every animation tick on the client. Within 6 blocks of a player it plays open
        // followed by a looping idle; otherwise it plays close once.
        Player nearest = this.m_9236_().m_45930_(this, 6.0); // 6 block radius
        if (nearest != null) {
            state.setAnimation(RawAnimation.begin()
                .then("open", Animation.LoopType.PLAY_ONCE)
                .then("idle", Animation.LoopType.LOOP));
        } else {
            state.setAnimation(RawAnimation.begin()
                .then("close", Animation.LoopType.PLAY_ONCE));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public boolean m_6040_() {
        return true;
    }
}
