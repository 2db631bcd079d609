/*
 * Draws a boss with ModBossModel and chooses its texture from the element fixed at construction,
 * so one renderer instance exists per element. For an element whose key is k, every boss it draws
 * uses ralronor:textures/entity/boss_k.png, and the entity passed in is never consulted.
 */
package com.ralronor.entity.client;

import com.ralronor.entity.ModBossEntity;
import com.ralronor.system.ElementType;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ModBossRenderer extends MobRenderer<ModBossEntity, ModBossModel> {
    private final ElementType element;
    public ModBossRenderer(EntityRendererProvider.Context ctx, ElementType element) {
        super(ctx, new ModBossModel(ctx.m_174023_(ModBossModel.LAYER)), 0.8F);
        this.element = element;
    }
    @Override
    public ResourceLocation m_5478_(ModBossEntity entity) {
        return new ResourceLocation("ralronor", "textures/entity/boss_" + element.getKey() + ".png");
    }
}
