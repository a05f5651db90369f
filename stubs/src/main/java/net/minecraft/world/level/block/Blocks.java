// Minecraft stand-in
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.piston.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    /**
     * All of these are plain Block with resistance equal to strength, unlike Minecraft, which uses
     * AirBlock, LiquidBlock and TorchBlock.
     */
    public static final Block AIR = register("air", Block::new, 0);
    public static final Block VOID_AIR = register("void_air", Block::new, 0);
    public static final Block CAVE_AIR = register("cave_air", Block::new, 0);
    public static final Block STONE = register("stone", Block::new, 1.5F);
    public static final Block BEDROCK = register("bedrock", Block::new, -1);
    public static final Block TORCH = register("torch", Block::new, 0);
    public static final Block WATER = register("water", Block::new, 100);
    public static final Block LAVA = register("lava", Block::new, 100);
    public static final Block PISTON = register("piston", PistonBaseBlock::new, 1.5F);
    public static final Block PISTON_HEAD = register("piston_head", PistonHeadBlock::new, 1.5F);
    public static final Block MOVING_PISTON = register("moving_piston", MovingPistonBlock::new, -1);

    private static Block register(String name, Function<Properties, Block> factory, float strength) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(Properties.of().strength(strength, strength).setId(key)));
    }
}
