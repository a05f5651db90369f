/*
 * Holds the mod's block instances, each created and registered through
 * ModBlocksRegistry.registerBlock.
 */
package com.norvomex.goatexpansionlite.blocks;

import com.norvomex.goatexpansionlite.blocks.custom.RamBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ModBlocks {

    /**
     * Destroy time 15 and blast resistance 600; requiresCorrectToolForDrops means it drops nothing
     * unless mined with a suitable tool.
     */
    public static final Block RAM_BLOCK = ModBlocksRegistry.registerBlock("ram",
            RamBlock::new, BlockBehaviour.Properties.of().strength(15f, 600f).requiresCorrectToolForDrops().sound(RamBlock.RAM_BLOCK_SOUND_TYPE));
}
