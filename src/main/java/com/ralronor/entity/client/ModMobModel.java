/*
 * Defines the shape of the generic mob as a head, a body, four legs and a tail, each one box at
 * PartPose.f_171404_, laid out against a 64 by 32 layer. The layer is registered under LAYER by
 * ModClientEntities, and ModMobRenderer hands the resulting root part to the constructor. Drawing
 * delegates to that root. m_6973_ is empty, so the parts never move away from the pose they were
 * built with.
 */
package com.ralronor.entity.client;

import com.ralronor.entity.ModMobEntity;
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

public class ModMobModel extends EntityModel<ModMobEntity> {
    /**
     * Shared key between the layer registration in ModClientEntities and the lookup in
     * ModMobRenderer; both sides must use this same constant.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            new ResourceLocation("ralronor", "mob"), "main");

    private final ModelPart root;

    public ModMobModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition part = mesh.m_171576_();
        part.m_171599_("head",
                CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4f, -22f, -3f, 8f, 8f, 6f),
                PartPose.f_171404_);
        part.m_171599_("body",
                CubeListBuilder.m_171558_().m_171514_(28, 0).m_171481_(-3f, -14f, -2f, 6f, 8f, 4f),
                PartPose.f_171404_);
        // Legs
        part.m_171599_("leg_front_l",
                CubeListBuilder.m_171558_().m_171514_(0, 20).m_171481_(-2.5f, -6f, 1.2f, 2f, 6f, 2f),
                PartPose.f_171404_);
        // The four legs share the pair 0, 20 and the sizes 2, 6, 2. They differ only in x, which
        // is -2.5 on the left and 0.5 on the right, and z, which is 1.2 at the front and -3.2 at
        // the back.
        part.m_171599_("leg_front_r",
                CubeListBuilder.m_171558_().m_171514_(0, 20).m_171481_(0.5f, -6f, 1.2f, 2f, 6f, 2f),
                PartPose.f_171404_);
        part.m_171599_("leg_back_l",
                CubeListBuilder.m_171558_().m_171514_(0, 20).m_171481_(-2.5f, -6f, -3.2f, 2f, 6f, 2f),
                PartPose.f_171404_);
        part.m_171599_("leg_back_r",
                CubeListBuilder.m_171558_().m_171514_(0, 20).m_171481_(0.5f, -6f, -3.2f, 2f, 6f, 2f),
                PartPose.f_171404_);
        // Tail
        part.m_171599_("tail",
                CubeListBuilder.m_171558_().m_171514_(48, 0).m_171481_(-1.5f, -12f, -4.5f, 3f, 3f, 3f),
                PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override public void m_6973_(ModMobEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

    @Override
    public void m_7695_(PoseStack ms, VertexConsumer vc, int light, int overlay, float red, float green, float blue, float alpha) {
        // Only the root is drawn, and it carries every part added in createBodyLayer. The colour
        // and alpha values are passed through unchanged.
        root.m_104306_(ms, vc, light, overlay, red, green, blue, alpha);
    }
}
