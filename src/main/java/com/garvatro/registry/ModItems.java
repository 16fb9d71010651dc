/*
 * Registers a block item for each gearbox block and a creative tab that lists both, using two
 * deferred registers in the "simplegearbox" namespace. Each item supplier fetches its ModBlocks
 * handle, which works because blocks are registered before items. register attaches both
 * registers, and leaving either out would leave its entries unregistered.
 */
package com.garvatro.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems
{
    private static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("simplegearbox");
    private static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "simplegearbox");

    private ModItems()
    {
    }

    public static final DeferredItem<Item> SIX_WAY_GEARBOX = ITEMS.register(
            "six_way_gearbox",
            () -> new BlockItem(ModBlocks.SIX_WAY_GEARBOX.get(), new Item.Properties())
    );

    public static final DeferredItem<Item> ELBOW_GEARBOX = ITEMS.register(
            "elbow_gearbox",
            () -> new BlockItem(ModBlocks.ELBOW_GEARBOX.get(), new Item.Properties())
    );

    /**
     * The icon and the item list are lambdas, so the item handles are only read when the tab is
     * built or filled, after the items exist. The title key needs a language entry to show a
     * readable name.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CREATIVE_TAB = TABS.register(
            "simple_gearbox",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.simplegearbox"))
                    .icon(() -> SIX_WAY_GEARBOX.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // The order of these accept calls sets the order in which the items appear
                        // in the tab.
                        output.accept(SIX_WAY_GEARBOX.get());
                        output.accept(ELBOW_GEARBOX.get());
                    })
                    .build()
    );

    public static void register(IEventBus modEventBus)
    {
        // Both calls are required. Their order does not matter, because the entries are only
        // created when the registry events fire.
        ITEMS.register(modEventBus);
        TABS.register(modEventBus);
    }
}
