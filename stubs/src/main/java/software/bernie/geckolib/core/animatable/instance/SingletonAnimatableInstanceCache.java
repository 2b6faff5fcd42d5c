// Stand-in for GeckoLib's SingletonAnimatableInstanceCache: one manager, made on first use.
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class SingletonAnimatableInstanceCache extends AnimatableInstanceCache {
    private AnimatableManager manager;

    public SingletonAnimatableInstanceCache(GeoEntity animatable) {
        super(animatable);
    }

    @Override
    public AnimatableManager getManagerForId(long uniqueId) {
        if (manager == null) {
            manager = new AnimatableManager(animatable);
        }
        return manager;
    }
}
