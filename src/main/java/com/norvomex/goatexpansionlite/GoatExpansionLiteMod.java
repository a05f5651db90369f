/*
 * Sets the mod up when it loads. It initializes item, block and creative-tab registration in that
 * order. It then hooks a tick handler from BlockDamageHandler and the goat-milking event from
 * GoatMilkBucket.
 */
package com.norvomex.goatexpansionlite;

import com.norvomex.goatexpansionlite.blocks.ModBlocksRegistry;
import com.norvomex.goatexpansionlite.item_groups.ModItemGroupRegistry;
import com.norvomex.goatexpansionlite.items.ModItemsRegistry;
import com.norvomex.goatexpansionlite.items.custom.GoatMilkBucket;
import com.norvomex.goatexpansionlite.utils.BlockDamageHandler;

import net.fabricmc.api.ModInitializer;

public class GoatExpansionLiteMod implements ModInitializer {

    @Override
    public void onInitialize() {
        ModItemsRegistry.init();
        ModBlocksRegistry.init();
        ModItemGroupRegistry.init();
        BlockDamageHandler.registerTickEvent();
        GoatMilkBucket.registerGoatMilkingEvent();
    }
}
