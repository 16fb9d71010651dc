/*
 * Static helpers that take a block and two kinetic block entities, treat the one holding that
 * block as "this", and return either its state or the direction from it to the other.
 */
package com.garvatro.kinetics;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

final class KineticConnectionHelper {

    private KineticConnectionHelper() {
    }

    // Whichever of the two block entities holds thisBlock is "this"; the other one is the neighbour.
    static Direction directionFromThisToOther(Block thisBlock, KineticBlockEntity from, KineticBlockEntity to) {
        // If both entities hold thisBlock, from counts as this; if neither does, to counts as
        // this.
        boolean fromIsThis = from.m_58900_().m_60734_() == thisBlock;
        BlockPos thisPos = fromIsThis ? from.m_58899_() : to.m_58899_();
        BlockPos otherPos = fromIsThis ? to.m_58899_() : from.m_58899_();
        // The offset from this to other goes through its three integer components to get a
        // Direction.
        BlockPos diff = otherPos.m_121996_(thisPos);

        return Direction.m_122372_(diff.m_123341_(), diff.m_123342_(), diff.m_123343_());
    }

    static BlockState stateOfThis(Block thisBlock, KineticBlockEntity from, KineticBlockEntity to) {
        // The same this-or-other choice as above, so both helpers agree on which entity is this.
        return from.m_58900_().m_60734_() == thisBlock ? from.m_58900_() : to.m_58900_();
    }
}
