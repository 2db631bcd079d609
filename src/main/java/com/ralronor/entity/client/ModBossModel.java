/*
 * Builds one humanoid boss mesh of six boxes and draws it with a single call, with no animation.
 * createBodyLayer defines the boxes and a 64 by 64 texture. The constructor keeps a root part, and
 * rendering draws that whole root with the light, overlay and colour it is given.
 */
package com.ralronor.entity.client;

import com.ralronor.entity.ModBossEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * A single static humanoid mesh shared by every boss type. Only the texture differs per element.
 */
public class ModBossModel extends EntityModel<ModBossEntity> {
    /**
     * ClientTest looks up the layer definition under this key and compares its texture size with
     * every boss texture.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            new ResourceLocation("ralronor", "boss"), "main");

    /**
     * Rendering draws this one part together with its children, so each box defined below is drawn
     * as part of it.
     */
    private final ModelPart root;

    public ModBossModel(ModelPart root) {
        this.root = root;
    }

    /**
     * The figure stands 48 pixels tall and 20 wide (legs 18, body 20, head 10), the boss's 3.0 by
     * 1.2 block size. The arms and the legs each share one texture area.
     */
    public static LayerDefinition createBodyLayer() {
        // With the standard box unwrap, each texture area spans 2 times (depth plus width) across
        // and (depth plus height) down. Head from (0,0) covers 40 by 20, body from (0,20) covers
        // 36 by 26, arms from (40,0) cover 16 by 24 and legs from (36,24) cover 20 by 23. None of
        // them overlap, and all fit inside 64 by 64.
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition part = mesh.m_171576_();
        part.m_171599_("head",
                CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-5f, -48f, -5f, 10f, 10f, 10f),
                PartPose.f_171404_);
        part.m_171599_("body",
                CubeListBuilder.m_171558_().m_171514_(0, 20).m_171481_(-6f, -38f, -3f, 12f, 20f, 6f),
                PartPose.f_171404_);
        // Body spans x -6 to 6, so the arms at 6 to 10 and -10 to -6 sit flush against its sides;
        // the legs below leave a one pixel gap between -0.5 and 0.5.
        part.m_171599_("arm_l",
                CubeListBuilder.m_171558_().m_171514_(40, 0).m_171481_(6f, -38f, -2f, 4f, 20f, 4f),
                PartPose.f_171404_);
        part.m_171599_("arm_r",
                CubeListBuilder.m_171558_().m_171514_(40, 0).m_171481_(-10f, -38f, -2f, 4f, 20f, 4f),
                PartPose.f_171404_);
        part.m_171599_("leg_l",
                CubeListBuilder.m_171558_().m_171514_(36, 24).m_171481_(0.5f, -18f, -2.5f, 5f, 18f, 5f),
                PartPose.f_171404_);
        part.m_171599_("leg_r",
                CubeListBuilder.m_171558_().m_171514_(36, 24).m_171481_(-5.5f, -18f, -2.5f, 5f, 18f, 5f),
                PartPose.f_171404_);
        // Every boss_*.png texture is 64 by 64.
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }

    /**
     * The empty body means no per-frame input changes any part's pose.
     */
    @Override public void m_6973_(ModBossEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

    @Override
    public void m_7695_(PoseStack ms, VertexConsumer vc, int light, int overlay, float red, float green, float blue, float alpha) {
        // One call draws all six boxes, which matches the six cubes ClientTest counts for every
        // boss renderer.
        root.m_104306_(ms, vc, light, overlay, red, green, blue, alpha);
    }
}
