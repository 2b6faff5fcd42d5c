// Stand-in for Minecraft's Direction, here the four horizontal ones.
package net.minecraft.core;

public enum Direction {
    /**
     * Only horizontal; ordinals differ from Minecraft.
     */
    SOUTH(0, 1),
    WEST(-1, 0),
    NORTH(0, -1),
    EAST(1, 0);

    private final int stepX;
    private final int stepZ;

    Direction(int stepX, int stepZ) {
        this.stepX = stepX;
        this.stepZ = stepZ;
    }

    /** Host side: the facing of a yaw, where 0 looks south and 90 west. */
    public static Direction fromYRot(double yRot) {
        return values()[(int) Math.floor(yRot / 90.0 + 0.5) & 3];
    }

    public int m_122429_() {
        return stepX;
    }

    public int m_122431_() {
        return stepZ;
    }
}
