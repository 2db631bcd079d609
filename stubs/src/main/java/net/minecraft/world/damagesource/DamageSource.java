// Stands in for the game's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    /**
     * No causing entity, unlike the game's DamageSource.
     */
    private final Entity direct;

    public DamageSource(ResourceKey<DamageType> type, Entity direct) { this.type = type; this.direct = direct; }

    public boolean m_276093_(ResourceKey<DamageType> key) { return type == key; }
    public Entity m_7640_() { return direct; }
}
