/*
 * Mod constructor run by the loader: it hands the mod event bus to the block, item and
 * block-entity registries, in that order, then registers the server config spec with the mod
 * container.
 */
package com.garvatro;

import com.garvatro.registry.ModBlockEntities;
import com.garvatro.registry.ModBlocks;
import com.garvatro.registry.ModConfigs;
import com.garvatro.registry.ModItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * The class the loader constructs for the mod.
 */
@Mod("simplegearbox")
public final class SimpleGearbox
{
    public SimpleGearbox(IEventBus modEventBus, ModContainer modContainer)
    {
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.SERVER, ModConfigs.SERVER_SPEC);
    }
}
