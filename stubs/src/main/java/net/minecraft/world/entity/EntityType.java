// Stands in for the game's EntityType: a factory with a size and, for living types, attributes.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = Builder.m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0, 0).m_20712_("lightning_bolt");
    public static final EntityType<Spider> f_20479_ = Builder.m_20704_(Spider::new, MobCategory.MONSTER).m_20699_(1.4F, 0.9F).m_20712_("spider");
    public static final EntityType<Zombie> f_20501_ = Builder.m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("zombie");
    public static final EntityType<AreaEffectCloud> AREA_EFFECT_CLOUD = Builder.<AreaEffectCloud>m_20704_(null, MobCategory.MISC).m_20699_(6, 0.5F).m_20712_("area_effect_cloud");
    public static final EntityType<Player> PLAYER = Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");

    static {
        f_20479_.attributes = Monster.m_33035_().m_22268_(Attributes.f_22276_, 16).m_22265_();
        // Bare monster defaults, while the game's zombie has more, such as 3 attack damage and
        // armor.
        f_20501_.attributes = Monster.m_33035_().m_22265_();
        PLAYER.attributes = Monster.m_33035_().m_22268_(Attributes.f_22281_, 1).m_22265_();
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public final String id;
    public final float width, height;
    private final EntityFactory<T> factory;
    /** Set at EntityAttributeCreationEvent, or above for the game's own types. */
    public AttributeSupplier attributes;

    EntityType(EntityFactory<T> factory, String id, float width, float height) {
        this.factory = factory; this.id = id; this.width = width; this.height = height;
    }

    public T m_20615_(Level level) { return factory.create(this, level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width, height;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /**
         * The category is dropped, whereas the game's builder keeps it on the type.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
        public Builder<T> m_20699_(float w, float h) { width = w; height = h; return this; }
        /**
         * The tracking range is ignored, where the game's builder stores it.
         */
        public Builder<T> m_20702_(int range) { return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, id, width, height); }
    }
}
