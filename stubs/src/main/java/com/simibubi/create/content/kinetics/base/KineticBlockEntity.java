// Stand-in for Create's KineticBlockEntity.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class KineticBlockEntity extends BlockEntity {
  public BlockPos source;
  public Long network;
  public boolean updateSpeed = true;
  public int preventSpeedUpdate;
  protected float speed;

  protected KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
    super(type, pos, state);
  }

  public float propagateRotationTo(KineticBlockEntity target, BlockState stateFrom, BlockState stateTo, BlockPos diff, boolean connectedViaAxes, boolean connectedViaCogs) {
    return 0;
  }

  /**
   * Always 0 here; Create reads the configured stress impact and stores it.
   */
  public float calculateStressApplied() {
    return 0;
  }

  public boolean hasNetwork() {
    return network != null;
  }

  public boolean hasSource() {
    return source != null;
  }

  public boolean isSource() {
    return false;
  }

  public float getTheoreticalSpeed() {
    return speed;
  }

  /**
   * Never zeroed by overstress here, unlike Create.
   */
  public float getSpeed() {
    return speed;
  }

  public void setSpeed(float speed) {
    this.speed = speed;
  }

  public void clearKineticInformation() {
    speed = 0;
    source = null;
    network = null;
  }
}
