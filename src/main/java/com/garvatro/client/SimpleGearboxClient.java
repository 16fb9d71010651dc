package com.garvatro.client;

import com.garvatro.registry.ModBlockEntities;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Registered only on the client, so renderer classes are never loaded on a dedicated server.
 */
@EventBusSubscriber(modid = "simplegearbox", value = Dist.CLIENT)
public final class SimpleGearboxClient {
  private SimpleGearboxClient() {}

  @SubscribeEvent
  public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
    // The raw cast lets the registry's block entity type match the renderer factory's generic
    // parameter.
    event.registerBlockEntityRenderer(
      (BlockEntityType) ModBlockEntities.SIMPLE_KINETIC.get(),
      SimpleGearboxRenderer::new);
  }
}
