/*
 * Registers the gearbox renderer for the SIMPLE_KINETIC block entity type, on the client only,
 * when the renderer registration event fires; SimpleGearboxRenderer::new fits as the provider
 * because its constructor takes that context.
 */
package com.garvatro.client;

import com.garvatro.registry.ModBlockEntities;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "simplegearbox", value = Dist.CLIENT)
public final class SimpleGearboxClient {
  private SimpleGearboxClient() {}

  @SubscribeEvent
  public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
    event.registerBlockEntityRenderer(
      ModBlockEntities.SIMPLE_KINETIC.get(),
      SimpleGearboxRenderer::new);
  }
}
