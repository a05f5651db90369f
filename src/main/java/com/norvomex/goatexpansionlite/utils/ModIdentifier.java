/*
 * Builds identifiers in the mod's namespace, so goat_ham becomes goatexpansionlite:goat_ham.
 */
package com.norvomex.goatexpansionlite.utils;

import net.minecraft.resources.Identifier;

public class ModIdentifier {

    public static final String MOD_ID = "goatexpansionlite";

    public static Identifier of(String name) {
        return Identifier.fromNamespaceAndPath(MOD_ID, name);
    }
}
