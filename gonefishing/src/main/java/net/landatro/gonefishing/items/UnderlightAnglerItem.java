/*
 * Fishing rod whose effects run on each inventory tick while a player holds it in the main hand or
 * off hand. In water the holder gets two hidden effects, client-side particles and, on the server,
 * a sound repeating every 200 equipped ticks. The server also follows the holder's hooks: a held
 * living entity gets two short effects and particles each tick, a sound and burst on its first
 * held tick, and another sound and burst once let go. Three maps carry this state between ticks.
 */
package net.landatro.gonefishing.items;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class UnderlightAnglerItem extends FishingRodItem {

    // Define a private field to track each player's playback cooldown, on the server only
    private final Map<UUID, Integer> soundCooldown = new HashMap<>();

    public UnderlightAnglerItem(Properties properties) {
        super(properties);
    }

    /**
     * Keyed by the hooked entity's UUID, so two hooks holding one entity share a single flag; it
     * is set true on each held tick and false once a release plays, entries are never removed, and
     * being static it is shared by every instance.
     */
    private static final Map<UUID, Boolean> HOOKED_STATE = new HashMap<>();

    /**
     * The entity each hook held on its last tick, so a hook that is reeled in or lets go is looked
     * at once more and plays the release.
     */
    private static final Map<FishingHook, Entity> LAST_HOOKED = new HashMap<>();


    @Override
    public Component m_7626_(ItemStack stack) {
        long time = System.currentTimeMillis();
        float brightness = (float)((Math.sin(time / 500.0) + 1.0) / 2.0); // 0.0 to 1.0

        int r = (int)(0 + 64 * brightness);    // Dark = 0, Light = 64
        int g = (int)(128 + 127 * brightness); // Dark = 128, Light = 255
        int b = (int)(255 + (-75) * brightness); // Dark = 255, Light = 180

        // Brightness cycles with a period of 2π·500 ms, about 3.1 s; at 0 the colour is 0x0080FF,
        // at 1 it is 0x40FFB4, and the name is rebuilt with the current value each time it is
        // asked for.
        int color = (r << 16) | (g << 8) | b;

        return Component.m_237113_("Underlight Angler")
                .m_130938_(style -> style
                        .m_131148_(TextColor.m_131266_(color))
                        .m_131136_(false)
                );
    }


    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, level, entity, slot, selected);

        if (entity instanceof Player player) {
            // The off hand counts only if it holds this exact stack object, since == compares
            // references, not contents.
            boolean isEquipped = selected || player.m_21206_() == stack;
            if (!isEquipped) return;

            // Only the effects, particles and sound depend on being in water; the countdown and
            // hook handling below run on dry land too.
            if (player.m_20069_()) {
                // Underwater effects
                player.m_7292_(new MobEffectInstance(MobEffects.f_19592_, 40, 0, true, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19593_, 40, 0, true, false));

                if (level.f_46443_) {
                    // Two particles per client tick, within ±0.3 blocks of the player on X and Z
                    // and 0 to 1 block above their Y, each rising at 0.05.
                    for (int i = 0; i < 2; i++) {
                        double x = player.m_20185_() + (level.f_46441_.m_188500_() - 0.5) * 0.6;
                        double y = player.m_20186_() + level.f_46441_.m_188500_() * 1.0;
                        double z = player.m_20189_() + (level.f_46441_.m_188500_() - 0.5) * 0.6;
                        level.m_7106_(ParticleTypes.f_123776_, x, y, z, 0, 0.05D, 0);
                    }
                }

                // The item is one registered instance, so the counter is kept per player and one
                // player's sound mutes no other.
                if (!level.f_46443_ && soundCooldown.getOrDefault(player.m_20148_(), 0) <= 0) {
                    // With null as the player argument the server sends the sound to everyone
                    // nearby, the holder included.
                    level.m_5594_(null, player.m_20183_(), SoundEvents.f_11799_, SoundSource.PLAYERS, 0.7F, 1.0F);
                    // Worked example: set to 200 here, it is cut to 199 by the countdown later in
                    // this same call, reaches 0 after 199 more equipped ticks, and the sound plays
                    // on the next one, 200 ticks apart; ticks spent unequipped return early and do
                    // not count.
                    soundCooldown.put(player.m_20148_(), 200); // 200 ticks = 10 seconds
                }
            }

            // Cooldown countdown
            if (!level.f_46443_ && soundCooldown.getOrDefault(player.m_20148_(), 0) > 0) {
                // Ticks down on the server only, so the client's tick neither speeds it up nor
                // races it.
                soundCooldown.merge(player.m_20148_(), -1, Integer::sum);
            }

            // Fish hook entity logic
            if (!level.f_46443_) {
                // The cast holds because this branch runs only when the level is not client-side.
                // The hook list joins hooks near the player with those remembered in LAST_HOOKED,
                // drops duplicates, and is copied to a list before the loop, since the loop body
                // puts into and removes from LAST_HOOKED and would otherwise change the key set
                // being streamed.
                ServerLevel serverLevel = (ServerLevel) level;
                // Hooks owned by this player within 10 blocks of their bounding box are checked,
                // and those of theirs that held an entity last tick.
                Stream.concat(player.m_9236_().m_6443_(FishingHook.class, player.m_20191_().m_82400_(10.0), hook -> hook.m_19749_() == player).stream(),
                                LAST_HOOKED.keySet().stream().filter(hook -> hook.m_19749_() == player))
                        .distinct().toList().forEach(hook -> {
                            // A hook's current target wins; when it holds nothing, the entity
                            // remembered from last tick is used so the release can still play.
                            // Hooks with neither, or whose target is not a LivingEntity, are
                            // skipped and leave the maps as they are.
                            Entity hooked = hook.m_37170_() != null ? hook.m_37170_() : LAST_HOOKED.get(hook);
                            if (hooked instanceof LivingEntity hookedEntity) {
                                UUID id = hookedEntity.m_20148_();
                                boolean wasHooked = HOOKED_STATE.getOrDefault(id, false);

                                // A tick counts as held only if the hook passes m_6084_, the
                                // entity fails m_213877_, and the hook's current target is this
                                // entity; that last test fails only when the entity came from
                                // LAST_HOOKED because the hook now holds nothing.
                                if (hook.m_6084_() && !hookedEntity.m_213877_() && hook.m_37170_() == hookedEntity) {
                                    // At 20 ticks each and renewed every held tick, these lapse
                                    // about one second after release; the second runs at amplifier
                                    // 2.
                                    hookedEntity.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 20, 0, true, false));
                                    hookedEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20, 2, true, false));

                                    // New hook = sound effect (only once when first latched)
                                    if (!wasHooked) {
                                        // wasHooked was read before the put further down, so this
                                        // sound and the 20-particle burst, spread ±0.5 blocks on X
                                        // and Z and 0 to 0.5 up, happen only on the first held
                                        // tick; an entity never seen before defaults to false.
                                        level.m_5594_(null, hookedEntity.m_20183_(), SoundEvents.f_11917_, SoundSource.PLAYERS, 1.5F, 0.8F);

                                        // Big burst when hook latches
                                        for (int i = 0; i < 20; i++) {
                                            double offsetX = level.f_46441_.m_188500_() - 0.5;
                                            double offsetY = level.f_46441_.m_188500_() * 0.5;
                                            double offsetZ = level.f_46441_.m_188500_() - 0.5;

                                            // Sent through the server level, which passes them on
                                            // to clients; a count of 0 makes 0, 0.1, 0 the motion.
                                            serverLevel.m_8767_(
                                                    ParticleTypes.f_123769_,
                                                    hookedEntity.m_20185_() + offsetX,
                                                    hookedEntity.m_20186_() + offsetY,
                                                    hookedEntity.m_20189_() + offsetZ,
                                                    0, 0, 0.1D, 0, 1.0
                                            );
                                        }
                                    }

                                    // Ongoing hook particles
                                    for (int i = 0; i < 4; i++) {
                                        // Four particles per held tick within ±0.25 blocks on X
                                        // and Z and 0 to 0.5 up, rising at 0.05 by the same
                                        // count-0 rule.
                                        double offsetX = (level.f_46441_.m_188500_() - 0.5) * 0.5;
                                        double offsetY = level.f_46441_.m_188500_() * 0.5;
                                        double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 0.5;

                                        serverLevel.m_8767_(
                                                ParticleTypes.f_123795_,
                                                hookedEntity.m_20185_() + offsetX,
                                                hookedEntity.m_20186_() + offsetY,
                                                hookedEntity.m_20189_() + offsetZ,
                                                0, 0, 0.05D, 0, 1.0
                                        );
                                    }

                                    // Two more per held tick at the entity's own Y, up to ±0.5
                                    // blocks away on X and Z, with no motion.
                                    for (int i = 0; i < 2; i++) {
                                        double offsetX = level.f_46441_.m_188500_() - 0.5;
                                        double offsetZ = level.f_46441_.m_188500_() - 0.5;

                                        serverLevel.m_8767_(
                                                ParticleTypes.f_123769_,
                                                hookedEntity.m_20185_() + offsetX,
                                                hookedEntity.m_20186_(),
                                                hookedEntity.m_20189_() + offsetZ,
                                                0, 0, 0.0D, 0, 1.0
                                        );
                                    }

                                    // Remembering the hook with its entity is what lets the next
                                    // tick find the entity again after the hook lets go, so the
                                    // release branch can run.
                                    HOOKED_STATE.put(id, true);
                                    LAST_HOOKED.put(hook, hookedEntity);
                                } else {
                                    // Trace: held on ticks 1 and 2, with the latch sound on tick 1
                                    // only, then reeled in on tick 3; the remembered entity
                                    // reaches here, is dropped from LAST_HOOKED, finds wasHooked
                                    // true, plays the release and sets its flag false, so tick 4
                                    // finds nothing and stays quiet.
                                    LAST_HOOKED.remove(hook);
                                    // Hook just released = sound + particle burst
                                    if (wasHooked) {
                                        level.m_5594_(null, hookedEntity.m_20183_(), SoundEvents.f_11773_, SoundSource.PLAYERS, 1.0F, 1.0F);

                                        // Ten particles within ±0.3 blocks on X and Z and 0 to 0.6
                                        // up, each rising at 0.1.
                                        for (int i = 0; i < 10; i++) {
                                            double offsetX = (level.f_46441_.m_188500_() - 0.5) * 0.6;
                                            double offsetY = level.f_46441_.m_188500_() * 0.6;
                                            double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 0.6;

                                            serverLevel.m_8767_(
                                                    ParticleTypes.f_123795_,
                                                    hookedEntity.m_20185_() + offsetX,
                                                    hookedEntity.m_20186_() + offsetY,
                                                    hookedEntity.m_20189_() + offsetZ,
                                                    0, 0, 0.1D, 0, 1.0
                                            );
                                        }

                                        HOOKED_STATE.put(id, false);
                                    }
                                }
                            }
                        });
            }
        }
    }


    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true; // glint
    }

    @Override
    public int m_6473_() {
        return 1;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Shimmering effect using current time
        long time = System.currentTimeMillis();
        // Same shimmer as the clam's tooltip: a period of 2π·200 ms, about 1.26 s, giving 0x0080FF
        // at t = 0 and 0x40FFFF at t = 1.
        float t = (float)((Math.sin(time / 200.0) + 1.0) / 2.0);  // 0.0 to 1.0
        int r = (int)(0 + 64 * t);
        int g = (int)(128 + 127 * t);
        int b = 255;
        int shimmerColor = (r << 16) | (g << 8) | b;

        // Line 1: Legendary Title
        tooltip.add(
                Component.m_237113_("Legendary Fishing Rod")
                        .m_130940_(ChatFormatting.GOLD)
        );

        // Line 2: Dolphin form description
        Component before = Component.m_237113_("Allows you to enter ")
                .m_130940_(ChatFormatting.GRAY);

        // Only this middle piece takes the shimmer colour; the grey pieces either side join it as
        // siblings under an empty component below, so each keeps its own style.
        Component dolphinForm = Component.m_237113_("Dolphin Form")
                .m_130938_(style -> style
                        .m_131148_(TextColor.m_131266_(shimmerColor))
                        .m_131136_(true));

        Component after = Component.m_237113_(" while submerged in water!")
                .m_130940_(ChatFormatting.GRAY);

        tooltip.add(
                Component.m_237119_()
                        .m_7220_(before)
                        .m_7220_(dolphinForm)
                        .m_7220_(after)
        );

        // Line 3: Hook/Bubble description
        Component bubbleBefore = Component.m_237113_("Hook an entity to ")
                .m_130940_(ChatFormatting.GRAY);

        Component bubbleWord = Component.m_237113_("Bubble")
                .m_130938_(style -> style
                        .m_131148_(TextColor.m_131266_(shimmerColor))
                        .m_131136_(true));

        Component bubbleAfter = Component.m_237113_(" them!")
                .m_130940_(ChatFormatting.GRAY);

        tooltip.add(
                Component.m_237119_()
                        .m_7220_(bubbleBefore)
                        .m_7220_(bubbleWord)
                        .m_7220_(bubbleAfter)
        );

        // Line 4: Flavor text
        tooltip.add(
                Component.m_237113_("An ancient rod of untold power, it is the envy of anglers all across The Overworld!")
                        .m_130944_(ChatFormatting.ITALIC, ChatFormatting.GRAY)
        );
    }

}
