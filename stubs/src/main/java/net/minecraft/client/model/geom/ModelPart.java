// Stands in for the game's ModelPart: rendering it draws each of its cubes, then its children.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.builders.CubeListBuilder;

public class ModelPart {
    public final List<CubeListBuilder.Cube> cubes;
    public final Map<String, ModelPart> children;

    public ModelPart(List<CubeListBuilder.Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }

    public void m_104306_(PoseStack pose, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) {
        vc.cubes += cubes.size();
        for (ModelPart child : children.values()) child.m_104306_(pose, vc, light, overlay, r, g, b, a);
    }
}
