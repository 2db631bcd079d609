/*
 * Client-only listeners on the mod event bus that connect the boss and mob models and renderers to
 * the game. Each model is registered under its LAYER key, and each renderer builds its model from
 * the part the context returns for that same key, so dropping either registration leaves the
 * renderer without a model. Every element in ModEntities.BOSSES gets its own ModBossRenderer,
 * while all entries of MOB_LIST share the ModMobRenderer constructor.
 */
package com.ralronor.entity.client;

import com.ralronor.entity.ModBossEntity;
import com.ralronor.entity.ModEntities;
import com.ralronor.entity.ModMobEntity;
import com.ralronor.system.ElementType;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ralronor", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModClientEntities {
    @SubscribeEvent
    public static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ModBossModel.LAYER, ModBossModel::createBodyLayer);
        event.registerLayerDefinition(ModMobModel.LAYER, ModMobModel::createBodyLayer);
    }

    @SubscribeEvent
    @SuppressWarnings("unchecked")
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Bosses: each renderer applies its own element's texture
        for (ElementType element : ModEntities.BOSSES.keySet()) {
            // The cast is unchecked, so this line relies on every BOSSES value supplying a type
            // whose entities are ModBossEntity.
            EntityType<ModBossEntity> type = (EntityType<ModBossEntity>) ModEntities.BOSSES.get(element).get();
            // The lambda captures this iteration's element, so each boss type's factory builds a
            // renderer for its own texture.
            event.registerEntityRenderer(type, ctx -> new ModBossRenderer(ctx, element));
        }
        // Generic mobs
        for (var entry : ModEntities.MOB_LIST) {
            event.registerEntityRenderer((EntityType<ModMobEntity>) entry.get(), ModMobRenderer::new);
        }
    }
}
