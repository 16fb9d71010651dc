/*
 * Base for the mod's kinetic blocks. It binds each subclass to the SimpleGearboxBlockEntity class
 * and the SIMPLE_KINETIC type from ModBlockEntities, so all of them share one block entity class
 * and type.
 */
package com.garvatro.kinetics;

import com.garvatro.registry.ModBlockEntities;
import com.simibubi.create.content.kinetics.base.KineticBlock;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public abstract class SimpleKineticBlock extends KineticBlock implements IBE<SimpleGearboxBlockEntity> {
  protected SimpleKineticBlock(BlockBehaviour.Properties properties) {
    super(properties);
  }

  @Override
  public Class<SimpleGearboxBlockEntity> getBlockEntityClass() {
    return SimpleGearboxBlockEntity.class;
  }

  @Override
  public BlockEntityType<? extends SimpleGearboxBlockEntity> getBlockEntityType() {
    return ModBlockEntities.SIMPLE_KINETIC.get();
  }
}
