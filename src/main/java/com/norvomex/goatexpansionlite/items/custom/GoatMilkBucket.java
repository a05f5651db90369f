/*
 * Adds a drinkable goat milk bucket: a Fabric callback fills a held empty bucket when a goat is
 * clicked, and drinking uses the vanilla milk consumable and drink animation, clears an effect and
 * returns a bucket. registerGoatMilkingEvent must be called at setup.
 */
package com.norvomex.goatexpansionlite.items.custom;

import com.norvomex.goatexpansionlite.items.ModItems;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.level.Level;

public class GoatMilkBucket extends Item {
    public GoatMilkBucket(Properties settings) {
        super(settings);
    }
    public static final Consumable DRINK_GOAT_MILK_BUCKET = Consumables.MILK_BUCKET;

    /**
     * Effects are removed only on the server; on the client, and for non-player drinkers, the same
     * stack is returned. Since the stack holds one item, returning a new stack replaces it
     * outright.
     */
    public ItemStack finishUsingItem(ItemStack stack, Level world, LivingEntity entity) {
        if (!world.isClientSide()) {
            for (MobEffectInstance effect : entity.getActiveEffects()) {
                entity.removeEffect(effect.getEffect());
                // Stops after the first removal, so one drink clears at most one effect and the
                // collection is not iterated after it changed.
                break;
            }

            if (entity instanceof Player player) {
                if (player.getAbilities().instabuild) {
                    return new ItemStack(ModItems.GOAT_MILK_BUCKET);
                }

                return new ItemStack(Items.BUCKET);
            }
        }
        return stack;
    }

    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.DRINK;
    }

    public static void registerGoatMilkingEvent() {
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {

            // Check if interacting with a goat and holding a bucket
            if (entity instanceof Goat && player.getItemInHand(hand).getItem() == Items.BUCKET) {
                        if (!world.isClientSide()) {
                            // Fill one bucket of the stack; creative players keep theirs
                            player.setItemInHand(hand, ItemUtils.createFilledResult(player.getItemInHand(hand), player, new ItemStack(ModItems.GOAT_MILK_BUCKET)));
                        }
                        // SUCCESS on both sides consumes the click, so later handlers, including
                        // the goat's own bucket interaction, do not run.
                        return InteractionResult.SUCCESS;
                    }


            return InteractionResult.PASS; // Allow normal interactions to continue
        });
    }
}
