/*
 * Registers a block and then the item that places it, both under one name, and returns the block
 * for ModBlocks to keep.
 */
package com.norvomex.goatexpansionlite.blocks;

import com.norvomex.goatexpansionlite.utils.ModRegistryKey;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ModBlocksRegistry extends ModBlocks {
    /**
     * Like ModItemsRegistry.registerItem; the block's item, which the creative tab lists, is
     * registered under the same name.
     */
    static Block registerBlock(String name, Function<BlockBehaviour.Properties, Block> blockFactory, BlockBehaviour.Properties settings) {
        ResourceKey<Block> blockKey = ModRegistryKey.ofBlock(name);
        // The key goes into the properties before the factory runs, so the block is built already
        // knowing its id.
        Block block = blockFactory.apply(settings.setId(blockKey));
        // A name that is already taken throws here, so the item registration below is never
        // reached for it.
        Registry.register(BuiltInRegistries.BLOCK, blockKey, block);

        ResourceKey<Item> itemKey = ModRegistryKey.ofItem(name);
        // useBlockDescriptionPrefix gives the item the block's translation key, so the language
        // file needs the entry block.<namespace>.<name> rather than an item one.
        Registry.register(BuiltInRegistries.ITEM, itemKey, new BlockItem(block, new Item.Properties().setId(itemKey).useBlockDescriptionPrefix()));

        return block;
    }

    /**
     * Loads ModBlocks, whose static fields register every block.
     */
    public static void init() {

    }
}
