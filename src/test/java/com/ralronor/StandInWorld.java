package com.ralronor;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.GameType;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Game;

/** The mod loaded once by the stand-in host, and the world put back around its one player before each test. */
public final class StandInWorld {
    private StandInWorld() {}

    public static ServerPlayer reset() {
        Game.load();
        ServerPlayer p = Game.player;
        Game.level.entities.removeIf(e -> e != p);
        if (!Game.level.entities.contains(p)) Game.level.m_7967_(p);
        p.setHealth(20);
        p.effects.clear();
        p.equipment.clear();
        p.gameMode = GameType.SURVIVAL;
        p.m_7678_(0, 64, 0, 0, 0);
        p.m_20334_(0, 0, 0);
        Game.level.sent.clear();
        return p;
    }

    public static Item item(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation("ralronor", id)); }

    /** An entity of a registered ralronor type, added to the overworld at a spot. */
    public static <T extends Entity> T spawn(String id, double x, double y, double z) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("ralronor", id));
        @SuppressWarnings("unchecked") T e = (T) type.m_20615_(Game.level);
        e.m_6027_(x, y, z);
        Game.level.m_7967_(e);
        return e;
    }

    public static void ticks(int n) { for (int i = 0; i < n; i++) Game.tick(); }
}
