/*
 * Registers one block entity type in the "simplegearbox" namespace through a NeoForge deferred
 * register, and both gearbox blocks from ModBlocks share that type. Nothing is created until
 * register attaches the register to the mod event bus, and the supplier then runs during the
 * registry event.
 */
package com.garvatro.registry;

import com.garvatro.kinetics.SimpleGearboxBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities
{
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "simplegearbox");

    /**
     * The supplier reads ModBlocks handles, so it depends on blocks being registered before block
     * entity types. build gets null for its data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SimpleGearboxBlockEntity>> SIMPLE_KINETIC =
            BLOCK_ENTITIES.register("simple_kinetic",
                    () -> BlockEntityType.Builder.of(
                            SimpleGearboxBlockEntity::new,
                            ModBlocks.SIX_WAY_GEARBOX.get(),
                            ModBlocks.ELBOW_GEARBOX.get()
                    ).build(null));

    private ModBlockEntities()
    {
    }

    public static void register(IEventBus modEventBus)
    {
        BLOCK_ENTITIES.register(modEventBus);
    }
}
