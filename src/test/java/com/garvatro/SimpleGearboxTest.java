/*
 * JUnit tests that load the mod through the example Game harness. They check what the mod
 * registers, how its two gearboxes hand speed to neighbours, how wrenching moves an elbow's ports,
 * the server stress setting and the rendered half-shaft angles. The loaded game is static and
 * built on first use by game(), while each test instance gets its own server-side Level. Shared
 * static state that tests change is put back or zeroed around its use: the stress setting is
 * restored afterwards and the animation tick count is reset before reading. The first test has to
 * run before anything loads the mod.
 */
package com.garvatro;

import static net.minecraft.core.BlockPos.ZERO;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.garvatro.client.SimpleGearboxRenderer;
import com.garvatro.kinetics.ElbowGearboxBlock;
import com.garvatro.registry.ModBlockEntities;
import com.garvatro.registry.ModBlocks;
import com.garvatro.registry.ModConfigs;
import com.garvatro.registry.ModItems;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.transmission.SplitShaftBlockEntity;

import example.Game;
import net.createmod.catnip.animation.AnimationTickHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.config.ModConfig;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SimpleGearboxTest {
  /** Signs per face, in Direction order, from a source in the west. */
  private static final int[] FROM_WEST = {-1, 1, -1, 1, 1, -1};
  private static final BlockPos EAST_OF_ZERO = ZERO.relative(EAST);
  /**
   * Static because JUnit builds a new instance for each test method; the mod is loaded once and
   * shared by all tests.
   */
  private static Game game;
  /**
   * Built anew for each test method, so block entities placed in one test do not carry over into
   * another.
   */
  private final Level level = new Level(false);

  @Test
  @Order(1)
  void loadingRegistersBlocksItemsTheTypeTheTabAndTheSetting() {
    // Before any load, get on the holder throws IllegalStateException; the game() call below is
    // what triggers loading.
    assertThrows(IllegalStateException.class, ModBlocks.SIX_WAY_GEARBOX::get);
    List<String> ids = List.of("simplegearbox:six_way_gearbox", "simplegearbox:elbow_gearbox");
    // Keys are compared as ordered lists, so the six-way must be registered before the elbow;
    // later lines read the game field directly because game() has set it.
    assertEquals(ids, List.copyOf(game().registries.get(Registries.BLOCK).keySet()));
    assertEquals(ids, List.copyOf(game.registries.get(Registries.ITEM).keySet()));
    assertSame(ModBlockEntities.SIMPLE_KINETIC.get(), game.registries.get(Registries.BLOCK_ENTITY_TYPE).get("simplegearbox:simple_kinetic"));
    var type = ModBlockEntities.SIMPLE_KINETIC.get();
    // One block-entity type serves both gearbox blocks.
    assertTrue(type.isValid(sixWay(ZERO).getBlockState()) && type.isValid(elbow(ZERO, NORTH).getBlockState()));
    assertSame(ModItems.CREATIVE_TAB.get(), game.registries.get(Registries.CREATIVE_MODE_TAB).get("simplegearbox:simple_gearbox"));
    // The stress setting defaults to 0.0, so gearboxes add no stress until it is changed.
    assertEquals(0.0, game.container.getConfig(ModConfig.Type.SERVER).getValues().get("kinetics.kineticStressImpact").get());
  }

  @Test
  void clientRegistersTheRenderer() {
    // Game.load registers the client subscriber class before posting the renderer event, so this
    // map entry exists.
    assertInstanceOf(SimpleGearboxRenderer.class, game().renderers.get(ModBlockEntities.SIMPLE_KINETIC.get()));
  }

  @Test
  void creativeTabShowsSixWayThenElbow() {
    // Called only for its side effect: the tab holders below need the mod loaded.
    game();
    var tab = ModItems.CREATIVE_TAB.get();
    assertEquals("itemGroup.simplegearbox", tab.getDisplayName().key());
    assertSame(ModItems.SIX_WAY_GEARBOX.get(), tab.getIconItem().getItem());
    assertEquals(List.of(ModItems.SIX_WAY_GEARBOX.get(), ModItems.ELBOW_GEARBOX.get()),
      tab.getDisplayItems().stream().map(stack -> stack.getItem()).toList());
  }

  @Test
  void sixWayTurnsEveryFaceWithTheSignFromItsSourceAndKeepsRatiosInItsNetwork() {
    // Sourced from the west at 16 rpm; each face expects 16 times its FROM_WEST sign, e.g. UP
    // gives 16 and EAST gives -16.
    KineticBlockEntity sixWay = sixWayFromWest(16);
    for (Direction face : Direction.values()) {
      // Each neighbour sits on a different face, including the west block named as the source.
      KineticBlockEntity neighbour = sixWay(ZERO.relative(face));
      Game.handOn(sixWay, neighbour);
      assertEquals(16 * FROM_WEST[face.ordinal()], neighbour.getSpeed());
    }
    // In the six-way's own network (network 1) and already turning at -48, this neighbour keeps
    // -48; once stopped, it takes the east sign, giving -16.
    KineticBlockEntity other = sixWay(EAST_OF_ZERO);
    other.network = 1L;
    other.setSpeed(-48);
    Game.handOn(sixWay, other);
    assertEquals(-48, other.getSpeed());
    other.setSpeed(0);
    Game.handOn(sixWay, other);
    assertEquals(-16, other.getSpeed());
    // Contact through cogs alone, with no shaft link, gives a ratio of 0.
    assertEquals(0, sixWay.propagateRotationTo(other, sixWay.getBlockState(), other.getBlockState(), EAST_OF_ZERO, false, true));
  }

  @Test
  void elbowPlacedFacingNorthTurnsOnlyBetweenItsPorts() {
    KineticBlockEntity elbow = elbow(ZERO, NORTH);
    BlockState state = elbow.getBlockState();
    assertEquals(List.of(SOUTH, EAST), ports(state));
    // The driving six-way sits on the elbow's south port and is itself sourced from further south,
    // at z 2; it hands -16 to the elbow, which passes 16 out of its east port.
    KineticBlockEntity sixWay = sixWay(ZERO.relative(SOUTH));
    sixWay.source = new BlockPos(0, 0, 2);
    sixWay.setSpeed(16);
    Game.handOn(sixWay, elbow);
    KineticBlockEntity east = sixWay(EAST_OF_ZERO);
    Game.handOn(elbow, east);
    assertEquals(List.of(-16f, 16f), List.of(elbow.getSpeed(), east.getSpeed()));

    ElbowGearboxBlock block = (ElbowGearboxBlock) state.getBlock();
    // The modifier is 0 when the target is not a port, when the target is the source face, or when
    // the source face is not a port; with no source face it is 1.
    assertEquals(0, block.getTransmissionSpeedModifier(state, SOUTH, NORTH));
    assertEquals(0, block.getTransmissionSpeedModifier(state, SOUTH, SOUTH));
    assertEquals(0, block.getTransmissionSpeedModifier(state, UP, EAST));
    assertEquals(1, block.getTransmissionSpeedModifier(state, null, EAST));
    // A clockwise turn takes south to west and east to south; a front-back mirror swaps east and
    // west and leaves south.
    assertEquals(List.of(WEST, SOUTH), ports(block.rotate(state, Rotation.CLOCKWISE_90)));
    assertEquals(List.of(SOUTH, WEST), ports(block.mirror(state, Mirror.FRONT_BACK)));
  }

  @Test
  void wrenchingAnElbowCyclesItsPortsAndResetsItsNetworkOnTheServerOnly() {
    // Runs the same wrench once on this test's server-side level and once on a new client-side
    // level.
    for (Level side : List.of(level, new Level(true))) {
      KineticBlockEntity elbow = Game.place(side, ModBlocks.ELBOW_GEARBOX.get(), ZERO, NORTH);
      // Non-default speed, network and update flags make any reset visible.
      elbow.setSpeed(8);
      elbow.network = 1L;
      elbow.updateSpeed = false;
      elbow.preventSpeedUpdate = 5;
      ElbowGearboxBlock block = (ElbowGearboxBlock) elbow.getBlockState().getBlock();
      assertEquals(InteractionResult.SUCCESS, block.onWrenched(elbow.getBlockState(), new UseOnContext(side, ZERO, NORTH)));
      // With no clicked face, a wrench moves ports south/east to west/down on both sides.
      assertEquals(List.of(WEST, DOWN), ports(elbow.getBlockState()));
      // On the client every value is kept and no neighbour updates are recorded; on the server
      // speed, network and update throttling are cleared, updateSpeed is set and 7 neighbour
      // updates are recorded.
      assertEquals(side.isClientSide ? List.of(8f, true, false, 5, 0) : List.of(0f, false, true, 0, 7),
        List.of(elbow.getSpeed(), elbow.hasNetwork(), elbow.updateSpeed, elbow.preventSpeedUpdate, side.neighborUpdates.size()));

      // Calls getRotatedBlockState directly with UP as the clicked face: east/south becomes
      // down/north, and north/south becomes down/south.
      BlockState last = elbow.getBlockState().setValue(ElbowGearboxBlock.PORT_A, EAST).setValue(ElbowGearboxBlock.PORT_B, SOUTH);
      assertEquals(List.of(DOWN, NORTH), ports(block.getRotatedBlockState(last, UP)));
      assertEquals(List.of(DOWN, SOUTH), ports(block.getRotatedBlockState(last.setValue(ElbowGearboxBlock.PORT_A, NORTH), UP)));
    }
  }

  @Test
  void eachGearboxAppliesTheServerStressSetting() {
    // One entity of each gearbox, so both blocks are shown to read the same setting.
    List<KineticBlockEntity> gearboxes = List.of(sixWay(ZERO), elbow(EAST_OF_ZERO, NORTH));
    gearboxes.forEach(gearbox -> assertEquals(0, gearbox.calculateStressApplied()));
    // ModConfigs.SERVER is static, so the finally block restores 0 for any test that runs later.
    ModConfigs.SERVER.kineticStressImpact.set(2.5);
    try {
      gearboxes.forEach(gearbox -> assertEquals(2.5f, gearbox.calculateStressApplied()));
    } finally {
      ModConfigs.SERVER.kineticStressImpact.set(0);
    }
  }

  @Test
  void rendererTurnsHalfShaftsByRpmAndTimeWithTheSignFromTheSource() {
    KineticBlockEntity sixWay = sixWayFromWest(16);
    // After 50 ticks the render time is 50, and 240 degrees at 16 rpm is 0.3 degree per rpm per
    // tick; a face with sign -1 expects -240, which Shaft reports as 120.
    List<Game.Shaft> shafts = renderAtTime50(sixWay);
    assertEquals(List.of(Direction.values()), shafts.stream().map(Game.Shaft::facing).toList());
    shafts.forEach(shaft -> assertAngle(240 * FROM_WEST[shaft.facing().ordinal()], shaft));
    // An elbow placed facing east draws only two half-shafts, south then west.
    assertEquals(List.of(SOUTH, WEST), renderAtTime50(elbow(EAST_OF_ZERO, EAST)).stream().map(Game.Shaft::facing).toList());
    // Without a source no face is flipped, so all six read 240.
    sixWay.source = null;
    renderAtTime50(sixWay).forEach(shaft -> assertAngle(240, shaft));
    // Zero speed leaves every half-shaft at angle 0.
    sixWay.setSpeed(0);
    renderAtTime50(sixWay).forEach(shaft -> assertAngle(0, shaft));
  }

  @Test
  void rotationIntoASourcedTargetIsDividedByItsFaceSignOrBlockedByZero() {
    KineticBlockEntity sixWay = sixWayFromWest(16);
    KineticBlockEntity gearbox = sixWay(EAST_OF_ZERO);
    // This neighbour already has a source, one block below it, and it takes 16 rather than the -16
    // the unsourced east neighbour took in the earlier test.
    gearbox.source = new BlockPos(1, -1, 0);
    Game.handOn(sixWay, gearbox);
    assertEquals(16, gearbox.getSpeed());
    BlockState state = sixWay.getBlockState();
    // Called directly as a shaft link, skipping handOn; a west modifier of -2 yields .5, which is
    // the six-way's east sign, -1, divided by -2, and a modifier of 0 yields 0.
    assertEquals(.5f, sixWay.propagateRotationTo(splitShaft(-2), state, state, EAST_OF_ZERO, true, false));
    assertEquals(0, sixWay.propagateRotationTo(splitShaft(0), state, state, EAST_OF_ZERO, true, false));
  }

  private static Game game() {
    // Loads once on first call; every helper calls it so the block holders resolve before use.
    return game == null ? game = Game.load() : game;
  }

  private KineticBlockEntity sixWay(BlockPos pos) {
    game();
    return Game.place(level, ModBlocks.SIX_WAY_GEARBOX.get(), pos, NORTH);
  }

  private KineticBlockEntity elbow(BlockPos pos, Direction playerFacing) {
    game();
    return Game.place(level, ModBlocks.ELBOW_GEARBOX.get(), pos, playerFacing);
  }

  /**
   * Network 1 and a source one block west make FROM_WEST the expected sign for each face.
   */
  private KineticBlockEntity sixWayFromWest(float speed) {
    KineticBlockEntity sixWay = sixWay(ZERO);
    sixWay.source = ZERO.relative(WEST);
    sixWay.network = 1L;
    sixWay.setSpeed(speed);
    return sixWay;
  }

  private static List<Game.Shaft> renderAtTime50(KineticBlockEntity be) {
    // The tick count is static and shared with other tests, so it is zeroed before the 50 ticks.
    AnimationTickHolder.reset();
    for (int tick = 0; tick < 50; tick++) {
      AnimationTickHolder.tick();
    }
    return game().render(be);
  }

  private static void assertAngle(float expected, Game.Shaft shaft) {
    // Compares modulo 360 after rounding, since Shaft angles lie in (-180, 180]: expected 240
    // against angle -120 gives round(-360), and floorMod by 360 gives 0.
    assertEquals(0, Math.floorMod(Math.round(shaft.angle() - expected), 360), shaft.toString());
  }

  /** A powered split shaft whose west half turns at modifier. */
  private static SplitShaftBlockEntity splitShaft(float modifier) {
    // The west face points at the six-way at ZERO, so only that face reports modifier; the block
    // state is null.
    SplitShaftBlockEntity shaft = new SplitShaftBlockEntity(ModBlockEntities.SIMPLE_KINETIC.get(), EAST_OF_ZERO, null) {
      @Override
      public float getRotationSpeedModifier(Direction face) {
        return face == WEST ? modifier : 1;
      }
    };
    // A position two blocks east gives the shaft a source, so it counts as sourced.
    shaft.source = new BlockPos(2, 0, 0);
    return shaft;
  }

  private static List<Direction> ports(BlockState state) {
    return List.of(state.getValue(ElbowGearboxBlock.PORT_A), state.getValue(ElbowGearboxBlock.PORT_B));
  }
}
