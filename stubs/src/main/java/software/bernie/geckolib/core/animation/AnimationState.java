// Stand-in for GeckoLib's AnimationState: what a controller's handler sees and sets.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.animatable.GeoEntity;

public class AnimationState<T extends GeoEntity> {
    private RawAnimation animation;

    /**
     * This stub only stores it; GeckoLib passes it to the controller.
     */
    public void setAnimation(RawAnimation animation) {
        this.animation = animation;
    }

    public RawAnimation getAnimation() {
        return animation;
    }
}
