/*
 * Lets a block give the speed ratio from an input face to an output face.
 */
package com.garvatro.kinetics;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

interface SimpleTransmissionBlock {
  float getTransmissionSpeedModifier(BlockState state, Direction sourceFace, Direction targetFace);
}
