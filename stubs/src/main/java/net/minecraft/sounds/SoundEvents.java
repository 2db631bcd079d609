// Stands in for the game's SoundEvents.
package net.minecraft.sounds;

/**
 * Eight plain records here, not registered events as in the game.
 */
public final class SoundEvents {
    public static final SoundEvent f_11679_ = new SoundEvent("item.armor.equip_iron");
    public static final SoundEvent f_11874_ = new SoundEvent("entity.blaze.shoot");
    public static final SoundEvent f_11983_ = new SoundEvent("block.glass.break");
    public static final SoundEvent f_12090_ = new SoundEvent("entity.lightning_bolt.thunder");
    public static final SoundEvent f_11735_ = new SoundEvent("entity.player.attack.sweep");
    public static final SoundEvent f_12553_ = new SoundEvent("entity.witch.throw");
    public static final SoundEvent f_11736_ = new SoundEvent("block.beacon.activate");
    public static final SoundEvent f_12563_ = new SoundEvent("entity.wither.ambient");
}
