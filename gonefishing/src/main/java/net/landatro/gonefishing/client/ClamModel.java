/*
 * Tells GeckoLib where the clam's geometry, texture and animation files are in the mod's
 * namespace, with the same three paths for every clam whatever instance is passed.
 */
package net.landatro.gonefishing.client;

import net.landatro.gonefishing.GoneFishing;
import net.landatro.gonefishing.entities.ClamEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ClamModel extends GeoModel<ClamEntity> {
    @Override
    public ResourceLocation getModelResource(ClamEntity object) {
        return new ResourceLocation(GoneFishing.MOD_ID, "geo/clam.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ClamEntity object) {
        return new ResourceLocation(GoneFishing.MOD_ID, "textures/entity/clam.png");
    }

    /**
     * ClamEntity's controller plays "open", "idle" and "close", so this file must define those
     * names.
     */
    @Override
    public ResourceLocation getAnimationResource(ClamEntity object) {
        return new ResourceLocation(GoneFishing.MOD_ID, "animations/clam.animation.json");
    }
}
