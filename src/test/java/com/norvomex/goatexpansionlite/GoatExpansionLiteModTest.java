/*
 * Exercises the mod end to end: registration and the creative tab, filling and drinking goat milk,
 * the ram's facing, shape and light blocking, and the ram wearing down blocks when a piston pushes
 * it. JUnit builds a new instance for each test, so every test gets a fresh server, level and
 * player from the instance fields. The ram's hit map is static, so it is cleared before each test.
 * A piston move is imitated by ticking a moving-piston block entity at RAM until its placement
 * turns it into the ram, which is where the mixin calls RamBlock.
 */
package com.norvomex.goatexpansionlite;

import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norvomex.goatexpansionlite.blocks.ModBlocks;
import com.norvomex.goatexpansionlite.blocks.custom.RamBlock;
import com.norvomex.goatexpansionlite.items.ModItems;
import com.norvomex.goatexpansionlite.utils.ModIdentifier;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.piston.PistonMovingBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.lighting.LightEngine;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GoatExpansionLiteModTest {
    /**
     * ServerLevel passes false to this constructor, so true marks a client level; the server-only
     * paths are expected to do nothing here.
     */
    static final Level CLIENT = new Level(true);
    static final RamBlock RAM_BLOCK = (RamBlock) ModBlocks.RAM_BLOCK;
    static final BlockState NORTH = RAM_BLOCK.defaultBlockState(), EAST = NORTH.setValue(RamBlock.FACING, Direction.EAST);
    /**
     * Everything lies on the z axis: the pusher sits at BEHIND (0,0,1), the ram at (0,0,0) and the
     * target at FRONT (0,0,-1).
     */
    static final BlockPos RAM = new BlockPos(0, 0, 0), FRONT = RAM.relative(Direction.NORTH), BEHIND = RAM.relative(Direction.SOUTH);
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.overworld();
    /**
     * Read once when the class loads, so the mod must already be initialized at that point.
     */
    static final CreativeModeTab TAB = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(ModIdentifier.of("goat_expansion_lite_item_group"));

    @Test
    void startRegistersTheModAndWeavesItsMixins() {
        assertSame(ModBlocks.RAM_BLOCK, BuiltInRegistries.BLOCK.getValue(ModIdentifier.of("ram")));
        // EAST crosses the axis of the north-facing ram, so its shape occludes light toward the
        // air on that side.
        assertTrue(LightEngine.shapeOccludes(NORTH, AIR.defaultBlockState(), Direction.EAST));
    }

    @Test
    void tabShowsTheRamAndListsTheItemsInOrder() {
        assertSame(RAM_BLOCK.asItem(), TAB.getIconItem().getItem());
        assertEquals(Component.translatable("itemGroup.goatexpansionlite.title"), TAB.getDisplayName());
        // The order is compared exactly, so adding an item to the tab means updating this list.
        assertEquals(List.of(ModItems.GOAT_MILK_BUCKET, ModItems.GOAT_HAM, ModItems.COOKED_GOAT_HAM, RAM_BLOCK.asItem()),
                TAB.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    final Player player = new Player();

    /**
     * Puts count of held in the main hand, fires the use-entity event with a null hit result and
     * returns the result plus the id of the held item, for example "SUCCESS
     * goatexpansionlite:goat_milk_bucket".
     */
    String use(Level level, Item held, int count, Entity target) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(held, count));
        return UseEntityCallback.EVENT.invoker().interact(player, level, InteractionHand.MAIN_HAND, target, null)
                + " " + BuiltInRegistries.ITEM.getKey(player.getItemInHand(InteractionHand.MAIN_HAND).getItem());
    }

    @Test
    void aBucketUsedOnAGoatFillsWithGoatMilkOnTheServer() {
        assertEquals("SUCCESS goatexpansionlite:goat_milk_bucket", use(level, Items.BUCKET, 1, new Goat()));
        // A target that is not a goat passes and the bucket stays.
        assertEquals("PASS minecraft:bucket", use(level, Items.BUCKET, 1, new Player()));
        // Only an empty bucket reacts; any other held item passes.
        assertEquals("PASS goatexpansionlite:goat_ham", use(level, ModItems.GOAT_HAM, 1, new Goat()));
        // On the client the event still reports SUCCESS but the hand keeps its bucket, so the swap
        // happens only on the server.
        assertEquals("SUCCESS minecraft:bucket", use(CLIENT, Items.BUCKET, 1, new Goat()));
        // With a stack of 3 buckets the result is SUCCESS, but the hand still holds buckets.
        assertEquals("SUCCESS minecraft:bucket", use(level, Items.BUCKET, 3, new Goat()));
    }

    @Test
    void drinkingGoatMilkRemovesOneEffect() {
        // Two separate MobEffect objects, so both stay active until one is removed.
        player.addEffect(new MobEffectInstance(new MobEffect()));
        player.addEffect(new MobEffectInstance(new MobEffect()));
        Item bucket = ModItems.GOAT_MILK_BUCKET;
        ItemStack milk = new ItemStack(bucket);
        // On the client the same stack comes back and neither effect is removed.
        assertSame(milk, bucket.finishUsingItem(milk, CLIENT, player));
        assertEquals(2, player.getActiveEffects().size());
        // On the server one of the two effects goes and an empty bucket is returned.
        assertSame(Items.BUCKET, bucket.finishUsingItem(milk, level, player).getItem());
        assertEquals(1, player.getActiveEffects().size());
        player.getAbilities().instabuild = true;
        // With instabuild on, the returned stack still holds the milk bucket.
        assertSame(bucket, bucket.finishUsingItem(milk, level, player).getItem());
    }

    @Test
    void everyItemAndBlockHasANameAndAnItemModel() throws Exception {
        // The language file is read as one string and checked by substring, so a key only has to
        // appear quoted somewhere in it.
        String names = new String(getClass().getResourceAsStream("/assets/goatexpansionlite/lang/en_us.json").readAllBytes());
        for (ItemStack stack : TAB.getDisplayItems()) {
            Identifier id = BuiltInRegistries.ITEM.getKey(stack.getItem());
            // Block items use the block prefix, matching useBlockDescriptionPrefix at
            // registration; the ram, for example, must appear as "block.goatexpansionlite.ram".
            String kind = stack.getItem() instanceof BlockItem ? "block" : "item";
            assertTrue(names.contains('"' + kind + '.' + id.namespace() + '.' + id.path() + '"'));
            // Each item in the tab also needs an item model definition under
            // assets/<namespace>/items.
            assertNotNull(getClass().getResource("/assets/" + id.namespace() + "/items/" + id.path() + ".json"));
        }
        assertTrue(names.contains("\"itemGroup.goatexpansionlite.title\""));
    }

    @Test
    void placingAndTurningARamTurnsItsFacing() {
        // A context built with NORTH yields a ram facing SOUTH, the opposite direction.
        assertEquals(Direction.SOUTH, RAM_BLOCK.getStateForPlacement(new BlockPlaceContext(Direction.NORTH)).getValue(RamBlock.FACING));
        assertEquals(EAST, NORTH.rotate(Rotation.CLOCKWISE_90));
        // Mirroring LEFT_RIGHT turns north into south.
        assertEquals(Direction.SOUTH, NORTH.mirror(Mirror.LEFT_RIGHT).getValue(RamBlock.FACING));
    }

    /**
     * Gives x and z in pixels (times 16) and y in blocks; a full cube would print "0.0 0.0 16.0
     * 16.0 0.0 1.0".
     */
    static String bounds(AABB box) {
        return box.minX * 16 + " " + box.minZ * 16 + " " + box.maxX * 16 + " " + box.maxZ * 16 + " " + box.minY + " " + box.maxY;
    }

    @Test
    void aRamIsTwelvePixelsWideAcrossItsFacingAxis() {
        // Facing north, the outline spans x 2 to 14 and the full depth and height, so it is 12
        // pixels wide across the facing axis.
        assertEquals("2.0 0.0 14.0 16.0 0.0 1.0", bounds(RAM_BLOCK.getShape(NORTH, level, RAM, null).bounds()));
        // Facing east, the narrowed span moves to z, and the collision shape has the same bounds.
        assertEquals("0.0 2.0 16.0 14.0 0.0 1.0", bounds(RAM_BLOCK.getCollisionShape(EAST, level, RAM, null).bounds()));
    }

    @Test
    void lightCrossingARamsFacingAxisIsBlocked() {
        BlockState stone = STONE.defaultBlockState();
        // Light moving east into a north-facing ram crosses its facing axis and is fully blocked,
        // giving 16.
        assertEquals(16, LightEngine.getLightBlockInto(stone, NORTH, Direction.EAST, 3));
        // Light leaving northward along the ram's own axis passes, so the default of 3 comes back.
        assertEquals(3, LightEngine.getLightBlockInto(NORTH, stone, Direction.NORTH, 3));
        // Light moving north into an east-facing ram crosses that ram's axis, so it is blocked.
        assertEquals(16, LightEngine.getLightBlockInto(NORTH, EAST, Direction.NORTH, 3));
        // The control case: with no ram on either side, the default of 3 is returned.
        assertEquals(3, LightEngine.getLightBlockInto(stone, stone, Direction.EAST, 3));
    }

    @BeforeEach
    void forgetEarlierHits() {
        // The hit map is static in RamBlock, so without this its entries would carry over between
        // tests.
        RamBlock.getBlockBreakingInfo().clear();
    }

    static void set(Level level, BlockPos pos, Block block) {
        // Flag 3 means update the neighbours and notify clients, as in Minecraft.
        level.setBlock(pos, block.defaultBlockState(), 3);
    }

    // Moves the ram into RAM, ticking the moving piston there until the ram replaces it.
    static void push(Level level, boolean extending) {
        set(level, RAM, MOVING_PISTON);
        // The moved state is the north-facing ram travelling north, and false says the entity is
        // not the piston base itself.
        PistonMovingBlockEntity entity = new PistonMovingBlockEntity(RAM, null, NORTH, Direction.NORTH, extending, false);
        // Each pass is one tick. The loop ends on the tick whose setBlock replaces the moving
        // piston with the ram.
        while (level.getBlockState(RAM).is(MOVING_PISTON)) {
            PistonMovingBlockEntity.tick(level, RAM, null, entity);
        }
    }

    /**
     * Puts a piston head behind and the target in front, pushes the ram in and returns what is
     * left at FRONT.
     */
    static Block hit(Level level, Block target, boolean extending) {
        set(level, BEHIND, PISTON_HEAD);
        set(level, FRONT, target);
        push(level, extending);
        return level.getBlockState(FRONT).getBlock();
    }

    @Test
    void eachPushWearsDownTheBlockInFrontUntilItBreaks() {
        // One hit leaves the stone standing, sets crack stage 1 and plays the ram impact sound.
        assertEquals(STONE, hit(level, STONE, true));
        assertEquals(1, level.destroyProgress.get(FRONT));
        assertEquals(List.of(SoundEvents.GOAT_RAM_IMPACT), level.sounds);
        // Hits 2 to 7 each find the stone still there; the seventh push breaks it.
        for (int hit = 2; hit <= 7; hit++) {
            assertEquals(STONE, level.getBlockState(FRONT).getBlock());
            push(level, true);
        }
        assertEquals(AIR, level.getBlockState(FRONT).getBlock());
        // Breaking the block also clears its crack overlay.
        assertNull(level.destroyProgress.get(FRONT));
    }

    @Test
    void whatTakesTheHit() {
        // A retracting move (extending false) hits nothing.
        assertEquals(TORCH, hit(level, TORCH, false));
        // A move in a client level hits nothing either.
        assertEquals(TORCH, hit(new Level(true), TORCH, true));
        // Bedrock takes no hit: nothing is recorded and no sound plays.
        assertEquals(BEDROCK, hit(level, BEDROCK, true));
        assertTrue(RamBlock.getBlockBreakingInfo().isEmpty() && level.sounds.isEmpty());
        // A torch breaks on the first hit.
        assertEquals(AIR, hit(level, TORCH, true));
        level.sounds.clear();
        // Water stays in place.
        assertEquals(WATER, hit(level, WATER, true));
        // The hit on the water is still recorded, with damage 499. remove also takes the entry
        // out, so the next part starts with an empty map.
        assertEquals(499, RamBlock.getBlockBreakingInfo().remove(FRONT).damage());
        // That hit on water made no sound and set no crack stage.
        assertTrue(level.sounds.isEmpty() && level.destroyProgress.isEmpty());

        // Head in front: the block behind is hit. Piston above: the block below.
        set(level, FRONT, PISTON_HEAD);
        set(level, BEHIND, STONE);
        push(level, true);
        set(level, FRONT, AIR);
        set(level, BEHIND, AIR);
        set(level, RAM.above(), PISTON);
        set(level, RAM.below(), STONE);
        push(level, true);
        // Each of the two pushes added one entry, keyed by the position it hit.
        assertEquals(Set.of(BEHIND, RAM.below()), RamBlock.getBlockBreakingInfo().keySet());
    }

    @Test
    void damageFadesAfterAHundredTicksOrWhenTheBlockIsReplaced() {
        hit(level, STONE, true);
        // 99 end-of-tick events leave the crack in place; the 100th, below, clears both the hit
        // record and its overlay.
        for (int tick = 1; tick < 100; tick++) {
            server.tickServer(() -> true);
        }
        assertEquals(1, level.destroyProgress.get(FRONT));
        server.tickServer(() -> true);
        assertTrue(RamBlock.getBlockBreakingInfo().isEmpty() && level.destroyProgress.isEmpty());
        // Replacing the hit block with water clears its record and overlay on the next tick.
        hit(level, STONE, true);
        set(level, FRONT, WATER);
        server.tickServer(() -> true);
        assertTrue(RamBlock.getBlockBreakingInfo().isEmpty() && level.destroyProgress.isEmpty());
    }
}
