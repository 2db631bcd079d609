// Stands in for the game's ParticleTypes.
package net.minecraft.core.particles;

/**
 * Holds only eight types as unregistered records, not the game's registered full set.
 */
public final class ParticleTypes {
    public static final SimpleParticleType f_123744_ = new SimpleParticleType("flame");
    public static final SimpleParticleType f_175821_ = new SimpleParticleType("snowflake");
    public static final SimpleParticleType f_175830_ = new SimpleParticleType("electric_spark");
    public static final SimpleParticleType f_123796_ = new SimpleParticleType("sweep_attack");
    public static final SimpleParticleType f_123771_ = new SimpleParticleType("witch");
    public static final SimpleParticleType f_175827_ = new SimpleParticleType("glow");
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("smoke");
    public static final SimpleParticleType f_123759_ = new SimpleParticleType("cloud");
}
