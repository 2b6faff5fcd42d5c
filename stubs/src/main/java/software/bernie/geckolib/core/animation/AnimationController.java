// Stand-in for GeckoLib's AnimationController: asks its handler each frame which animation to play.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoEntity> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation currentAnimation;

    /**
     * transitionLength is ignored in this stub; GeckoLib blends animations over that many ticks.
     */
    public AnimationController(T animatable, String name, int transitionLength, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    /** Host side: runs the handler and holds the animation it set, none when it stops. */
    public RawAnimation process() {
        AnimationState<T> state = new AnimationState<>();
        currentAnimation = handler.handle(state) == PlayState.CONTINUE ? state.getAnimation() : null;
        return currentAnimation;
    }

    public RawAnimation getCurrentAnimation() {
        return currentAnimation;
    }

    public interface AnimationStateHandler<A extends GeoEntity> {
        PlayState handle(AnimationState<A> state);
    }
}
