// Stands in for the game's MobRenderer: it poses its model and renders it.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends EntityRenderer<T> {
    public final M model;

    public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    @Override
    public void render(T entity, VertexConsumer vc) {
        // Every animation input is 0 here, while the game computes them each frame.
        model.m_6973_(entity, 0, 0, 0, 0, 0);
        model.m_7695_(new PoseStack(), vc, 0xF000F0, 0, 1, 1, 1, 1);
    }
}
