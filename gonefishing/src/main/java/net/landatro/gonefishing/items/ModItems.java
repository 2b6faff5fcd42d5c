/*
 * Declares the mod's five items in one deferred register under the gonefishing namespace. Each
 * entry is a supplier, so no item object exists until register attaches the deferred register to
 * an event bus and registration runs; after that the RegistryObject fields hand the items out
 * through get(). Three entries build the mod's own item classes, one builds the imported
 * SFBobberItem, and the pickaxe is an anonymous PickaxeItem with its own inline tier and tooltip.
 */
package net.landatro.gonefishing.items;

import com.bonker.stardewfishing.common.items.SFBobberItem;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "gonefishing");

    public static final RegistryObject<Item> UNDERLIGHT_ANGLER = ITEMS.register("underlight_angler",
            () -> new UnderlightAnglerItem(new Item.Properties().m_41487_(1))); // Unstackable

    public static final RegistryObject<Item> MYSTERIOUS_CLAM = ITEMS.register("mysterious_clam",
            () -> new MysteriousClamItem(new Item.Properties()));

    public static final RegistryObject<Item> BIG_RED_BOBBER = ITEMS.register("big_red_bobber",
            () -> new SFBobberItem(new Item.Properties().m_41503_(64))); // 64 uses

    /**
     * The tier is an anonymous class read only by this pickaxe; the 1 and -2.8F passed after it
     * are PickaxeItem's attack damage and attack speed modifiers.
     */
    public static final RegistryObject<Item> SUNKEN_PICKAXE = ITEMS.register("sunken_pickaxe",
            () -> new PickaxeItem(new Tier() {
                public int m_6609_() {
                    return 1561; // Durability
                }

                public float m_6624_() {
                    return 6.0F; // Mining speed
                }

                public float m_6631_() {
                    return 1.0F; // Attack damage bonus
                }

                public int m_6604_() {
                    return 2; // Harvest level
                }

                public int m_6601_() {
                    return 22; // Enchantability
                }

                public Ingredient m_6282_() {
                    return Ingredient.f_43901_;
                }
            }, 1, -2.8F, new Item.Properties()) {
                // The anonymous subclass replaces the tooltip with one fixed line; the § codes at
                // the start of the string make it grey italic text.
                @Override
                public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
                    tooltip.add(Component.m_237113_("§7§oLost to time... Made of a mysterious metal"));
                }
            }
    );

    /**
     * The effect supplier builds a fresh MobEffectInstance each time it is asked: 40 ticks, or two
     * seconds, at amplifier 3, which shows as level IV, and the 1.0F chance applies it on every
     * salmon eaten.
     */
    public static final RegistryObject<Item> SALMON_OF_KNOWLEDGE = ITEMS.register("salmon_of_knowledge",
            () -> new SalmonOfKnowledgeItem(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder()
                            .m_38760_(80)
                            .m_38758_(8.0F)
                            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 40, 3), 1.0F)
                            .m_38767_()
                    )
                    .m_41497_(Rarity.RARE)
            )
    );

    /**
     * Call once with the mod event bus; without it none of these entries are ever registered.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
