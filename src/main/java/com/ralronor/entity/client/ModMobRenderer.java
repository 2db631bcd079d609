package com.ralronor.entity.client;

import com.ralronor.entity.ModMobEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ModMobRenderer extends MobRenderer<ModMobEntity, ModMobModel> {
    public ModMobRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new ModMobModel(ctx.m_174023_(ModMobModel.LAYER)), 0.4F);
    }

    @Override
    public ResourceLocation m_5478_(ModMobEntity entity) {
        // The texture name comes from the entity type's registry key, so each registered mob type
        // needs its own mob_ texture under the ralronor namespace.
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        return new ResourceLocation("ralronor",
                "textures/entity/mob_" + key.m_135815_() + ".png");
    }
}
