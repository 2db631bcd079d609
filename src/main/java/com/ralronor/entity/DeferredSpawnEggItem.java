/*
 * A spawn egg whose entity type is found only when it is asked for, through a Supplier. The parent
 * is built with a null type, and the override resolves the type on each call. If the supplier
 * fails with a null pointer or returns null, it falls back to the parent's lookup.
 */
package com.ralronor.entity;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

import org.jetbrains.annotations.Nullable;

/**
 * 延迟解析实体类型的刷怪蛋。
 *
 * 构造时只持有 Supplier，在真正需要实体类型时才调用 get()。
 * 若 get() 抛出 NPE（目标尚未就绪），则捕获并退回父类默认解析，不向外传播。
 */
public class DeferredSpawnEggItem extends SpawnEggItem {

    /**
     * Queried on every type lookup; the result is never cached, so a supplier that becomes ready
     * later starts working without rebuilding the item.
     */
    private final Supplier<EntityType<?>> typeSupplier;

    public DeferredSpawnEggItem(Supplier<EntityType<?>> typeSupplier, int primaryColor,
                                int secondaryColor, Item.Properties properties) {
        // 父类 type 传 null（懒定义），通过覆写 m_43228_ 按需动态解析
        super(null, primaryColor, secondaryColor, properties);
        // The colors and properties go to the parent unchanged; only the type is resolved late.
        this.typeSupplier = typeSupplier;
    }

    @Override
    @Nullable
    public EntityType<?> m_43228_(@Nullable CompoundTag nbt) {
        // Only NullPointerException is caught. Any other exception thrown by the supplier escapes
        // to the caller.
        try {
            EntityType<?> resolved = typeSupplier.get();
            // A null result falls through to the parent lookup, the same path as a caught
            // exception.
            if (resolved != null) return resolved;
        } catch (NullPointerException ignored) {
            // Supplier 尚未就绪：退回父类默认解析（可能仍为 null）。
        }
        return super.m_43228_(nbt);
    }
}
