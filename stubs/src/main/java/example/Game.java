// The example: plays the game's part around the mod and prints what the game would show.
package example;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.garvatro.SimpleGearbox;
import com.garvatro.client.SimpleGearboxClient;
import com.garvatro.registry.ModBlocks;
import com.garvatro.registry.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.simibubi.create.content.kinetics.base.KineticBlock;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.createmod.catnip.animation.AnimationTickHolder;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Game {
  public final Map<String, Map<String, Object>> registries = new LinkedHashMap<>();
  public final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new LinkedHashMap<>();
  public final ModContainer container = new ModContainer();

  /** Loads the mod as the loader and the client do. */
  public static Game load() {
    Game game = new Game();
    IEventBus modBus = BusBuilder.builder().build();
    new SimpleGearbox(modBus, game.container);
    // The client registers each @EventBusSubscriber(value = Dist.CLIENT) class on the mod bus.
    modBus.register(SimpleGearboxClient.class);
    // Only these four registries get a RegisterEvent, one after another in this order; NeoForge
    // fires the event for every registry in the game.
    for (String key : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.CREATIVE_MODE_TAB)) {
      game.registries.put(key, modBus.post(new RegisterEvent(key)).getEntries());
    }
    // Each provider is called at once with an empty Context, where the game passes one holding its
    // render dispatchers, models and font.
    modBus.post(new EntityRenderersEvent.RegisterRenderers()).getProviders()
      .forEach((type, provider) -> game.renderers.put(type, provider.create(new BlockEntityRendererProvider.Context())));
    return game;
  }

  /** Places block as a player facing playerFacing does. */
  public static KineticBlockEntity place(Level level, Block block, BlockPos pos, Direction playerFacing) {
    level.setBlockAndUpdate(pos, block.getStateForPlacement(new BlockPlaceContext(level, pos, playerFacing)));
    return (KineticBlockEntity) level.getBlockEntity(pos);
  }

  /** As Create does: shaft contact needs a shaft on both blocks; the target takes speed times the ratio. */
  public static void handOn(KineticBlockEntity from, KineticBlockEntity to) {
    BlockPos diff = to.getBlockPos().subtract(from.getBlockPos());
    Direction face = Direction.getNearest(diff.getX(), diff.getY(), diff.getZ());
    boolean viaAxes = hasShaftTowards(from, face) && hasShaftTowards(to, face.getOpposite());
    float ratio = from.propagateRotationTo(to, from.getBlockState(), to.getBlockState(), diff, viaAxes, false);
    // Create's RotationPropagator also checks the target for a conflicting speed; here speed,
    // source and network are overwritten whenever the ratio is nonzero.
    if (ratio != 0) {
      to.setSpeed(from.getSpeed() * ratio);
      to.source = from.getBlockPos();
      to.network = from.network;
    }
  }

  private static boolean hasShaftTowards(KineticBlockEntity be, Direction face) {
    BlockState state = be.getBlockState();
    return ((KineticBlock) state.getBlock()).hasShaftTowards(be.getLevel(), be.getBlockPos(), state, face);
  }

  /** Reads each drawn half-shaft back from its vertex. */
  @SuppressWarnings("unchecked")
  public List<Shaft> render(BlockEntity be) {
    List<Shaft> shafts = new ArrayList<>();
    // Every render type goes to this one consumer and the pose stays identity, so vertices come
    // out block-local; the game gives each render type its own buffer and applies the camera pose.
    VertexConsumer consumer = (x, y, z) -> shafts.add(Shaft.of(x - .5f, y - .5f, z - .5f));
    ((BlockEntityRenderer<BlockEntity>) renderers.get(be.getType()))
      .render(be, 0, new PoseStack(), renderType -> consumer, 0xF000F0, 0); // daylight
    return shafts;
  }

  /** A drawn half-shaft: the face it points to and its turn in degrees, in (-180, 180], to a tenth. */
  public record Shaft(Direction facing, float angle) {
    static Shaft of(float x, float y, float z) {
      Direction facing = Direction.getNearest(Math.round(x * 8), Math.round(y * 8), Math.round(z * 8));
      float[] v = {x, y, z};
      int axis = facing.getAxis().ordinal();
      return new Shaft(facing, Math.round(Math.toDegrees(Math.atan2(v[(axis + 2) % 3], v[(axis + 1) % 3])) * 10) / 10f);
    }
  }

  public static void main(String[] args) {
    Game game = load();
    game.registries.forEach((key, entries) -> System.out.println(key + ": " + entries.keySet()));
    Map<Object, String> ids = new IdentityHashMap<>();
    game.registries.values().forEach(entries -> entries.forEach((id, entry) -> ids.put(entry, id)));
    CreativeModeTab tab = ModItems.CREATIVE_TAB.get();
    System.out.println("tab " + tab.getDisplayName().key() + ", icon " + ids.get(tab.getIconItem().getItem())
      + ", items " + tab.getDisplayItems().stream().map(stack -> ids.get(stack.getItem())).toList());
    System.out.println("server settings " + game.container.getConfig(ModConfig.Type.SERVER).getValues());

    Level level = new Level(false);
    KineticBlockEntity sixWay = place(level, ModBlocks.SIX_WAY_GEARBOX.get(), BlockPos.ZERO, Direction.NORTH);
    // Facing east puts the elbow's first port toward the six-way.
    KineticBlockEntity elbow = place(level, ModBlocks.ELBOW_GEARBOX.get(), BlockPos.ZERO.relative(Direction.EAST), Direction.EAST);
    sixWay.source = BlockPos.ZERO.relative(Direction.WEST);
    sixWay.network = 1L;
    sixWay.setSpeed(16);
    handOn(sixWay, elbow);
    System.out.println("six-way at 16 rpm from the west: elbow " + elbow.getBlockState().values() + " at " + elbow.getSpeed()
      + " rpm, stress " + sixWay.calculateStressApplied());
    InteractionResult wrenched = ((KineticBlock) elbow.getBlockState().getBlock())
      .onWrenched(elbow.getBlockState(), new UseOnContext(level, elbow.getBlockPos(), Direction.EAST));
    System.out.println("wrench: " + wrenched + ", elbow " + elbow.getBlockState().values() + " at " + elbow.getSpeed() + " rpm");
    for (int tick = 0; tick < 50; tick++) {
      AnimationTickHolder.tick();
    }
    System.out.println("render time 50: six-way " + game.render(sixWay) + ", elbow " + game.render(elbow));
  }
}
