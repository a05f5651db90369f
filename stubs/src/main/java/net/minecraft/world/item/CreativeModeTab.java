// Minecraft stand-in
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.creativetab.v1.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTab {
    private Supplier<ItemStack> iconGenerator;
    private Component displayName;

    public ItemStack getIconItem() { return iconGenerator.get(); }
    public Component getDisplayName() { return displayName; }

    /**
     * Builds the list anew on each call from the Fabric modify-output event alone, unlike
     * Minecraft, which returns the contents cached by its build step.
     */
    public List<ItemStack> getDisplayItems() {
        FabricCreativeModeTabOutput output = new FabricCreativeModeTabOutput();
        CreativeModeTabEvents.modifyOutputEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB.getKey(this))).invoker().modifyOutput(output);
        return output.getDisplayStacks();
    }

    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();

        public Builder icon(Supplier<ItemStack> iconGenerator) { tab.iconGenerator = iconGenerator; return this; }
        public Builder title(Component displayName) { tab.displayName = displayName; return this; }
        public CreativeModeTab build() { return tab; }
    }
}
