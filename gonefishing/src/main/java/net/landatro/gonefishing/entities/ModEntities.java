/*
 * Declares the clam entity type in a deferred register that GoneFishing attaches to the mod bus.
 * CLAM resolves only after registration, so callers use CLAM.get() inside events.
 */
package net.landatro.gonefishing.entities;

import net.landatro.gonefishing.GoneFishing;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, GoneFishing.MOD_ID);

    /**
     * Built with ClamEntity's constructor in the MISC category.
     */
    public static final RegistryObject<EntityType<ClamEntity>> CLAM =
        ENTITIES.register("clam", () -> EntityType.Builder.m_20704_(ClamEntity::new, MobCategory.MISC)
                .m_20699_(1.0f, 0.7f) // Set clam hitbox
                .m_20712_("clam"));
}
