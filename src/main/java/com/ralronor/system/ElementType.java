/*
 * Lists the seven elements used by weapons and skills. Each has a display color and a key for its
 * translated name.
 */
package com.ralronor.system;

import net.minecraft.network.chat.Component;

public enum ElementType {
    /**
     * Colors are packed 0xRRGGBB ints. key builds the translation key "element.ralronor.<key>".
     */
    FIRE    (0xE25822, "fire"),
    ICE     (0x4FC3F7, "ice"),
    THUNDER (0xF4D03F, "thunder"),
    WIND    (0xA5D6A7, "wind"),
    POISON  (0x8BC34A, "poison"),
    LIGHT   (0xFCE9A8, "light"),
    DARK    (0x4A4A6A, "dark");

    private final int color;
    private final String key;

    ElementType(int color, String key) {
        this.color = color;
        this.key   = key;
    }

    public int getColor() { return color; }
    public String getKey() { return key; }
    /**
     * Example: FIRE gives the key element.ralronor.fire.
     */
    public Component getName() { return Component.m_237115_("element.ralronor." + key); }
}
