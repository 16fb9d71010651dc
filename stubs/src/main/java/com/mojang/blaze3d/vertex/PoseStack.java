// Stand-in for Minecraft's PoseStack; the pose is always the identity here.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
