// Stand-in for NeoForge's DeferredBlock.
package net.neoforged.neoforge.registries;

import net.minecraft.world.level.block.Block;

/**
 * NeoForge's DeferredBlock also implements ItemLike with asItem and toStack; neither exists here.
 */
public class DeferredBlock<T extends Block> extends DeferredHolder<Block, T> {
  DeferredBlock(String id) {
    super(id);
  }
}
