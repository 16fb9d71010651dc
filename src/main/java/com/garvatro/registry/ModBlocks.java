/*
 * Declares the six-way and elbow gearbox blocks in the "simplegearbox" namespace, and both are
 * built with the same casing properties. They exist only as deferred handles until register hooks
 * BLOCKS onto the mod event bus. ModBlockEntities and ModItems read these handles inside their own
 * suppliers, which run later during registration.
 */
package com.garvatro.registry;

import com.garvatro.kinetics.ElbowGearboxBlock;
import com.garvatro.kinetics.SixWayGearboxBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks
{
    private static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("simplegearbox");

    private ModBlocks()
    {
    }

    /**
     * Each call returns a fresh Properties, so the two blocks never share one builder. Hardness is
     * 2.0 and explosion resistance 6.0. noOcclusion keeps neighbouring faces drawn around a
     * non-full model. Without the proper tool, breaking the block drops nothing.
     */
    private static BlockBehaviour.Properties kineticCasingProperties()
    {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.COLOR_GRAY)
                .strength(2.0F, 6.0F)
                .sound(SoundType.WOOD)
                .noOcclusion()
                .requiresCorrectToolForDrops();
    }

    /**
     * The lambda defers construction, so the static fields can be initialised in any order
     * relative to kineticCasingProperties.
     */
    public static final DeferredBlock<Block> SIX_WAY_GEARBOX = BLOCKS.register(
            "six_way_gearbox",
            () -> new SixWayGearboxBlock(kineticCasingProperties())
    );

    public static final DeferredBlock<Block> ELBOW_GEARBOX = BLOCKS.register(
            "elbow_gearbox",
            () -> new ElbowGearboxBlock(kineticCasingProperties())
    );

    public static void register(IEventBus modEventBus)
    {
        BLOCKS.register(modEventBus);
    }
}
