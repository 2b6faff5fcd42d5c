// Stand-in for Mojang's PoseStack: a stack of poses, each a uniform scale and an offset.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    // Each pose is { scale, x, y, z }; a translation is in the pose's own, scaled units.
    private final Deque<double[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new double[] { 1, 0, 0, 0 });
    }

    public void m_85836_() {
        poses.push(poses.peek().clone());
    }

    public void m_85849_() {
        poses.pop();
    }

    /**
     * Keeps y as the uniform scale; Minecraft scales each axis.
     */
    public void m_85841_(float x, float y, float z) {
        poses.peek()[0] *= y;
    }

    public void m_85837_(double x, double y, double z) {
        double[] pose = poses.peek();
        pose[1] += pose[0] * x;
        pose[2] += pose[0] * y;
        pose[3] += pose[0] * z;
    }

    /** Host side: the current pose as { scale, x, y, z }. */
    public double[] pose() {
        return poses.peek().clone();
    }
}
