/*
 * Client renderer that draws each clam through GeckoLib from the paths ClamModel gives, with a
 * shadow of 0.5.
 */
package net.landatro.gonefishing.client;

import net.landatro.gonefishing.entities.ClamEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ClamRenderer extends GeoEntityRenderer<ClamEntity> {
    public ClamRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ClamModel());
        f_114477_ = 0.5f; // shadow size
    }
}
