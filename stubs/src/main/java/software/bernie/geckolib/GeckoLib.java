// Stand-in for GeckoLib's entry point.
package software.bernie.geckolib;

public class GeckoLib {
    /** Nothing to set up here: the stand-in renderer reads its files when it draws. */
    public static void initialize() {
    }
}
