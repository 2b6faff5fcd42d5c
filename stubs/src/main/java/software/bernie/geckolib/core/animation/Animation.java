// Stand-in for GeckoLib's Animation, here its loop types.
package software.bernie.geckolib.core.animation;

public final class Animation {
    public enum LoopType {
        PLAY_ONCE,
        LOOP
    }
}
