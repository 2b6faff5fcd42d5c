// Stand-in for GeckoLib's AnimatableInstanceCache: the animation managers of an animatable.
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimatableManager;

public abstract class AnimatableInstanceCache {
    protected final GeoEntity animatable;

    protected AnimatableInstanceCache(GeoEntity animatable) {
        this.animatable = animatable;
    }

    public abstract AnimatableManager getManagerForId(long uniqueId);
}
