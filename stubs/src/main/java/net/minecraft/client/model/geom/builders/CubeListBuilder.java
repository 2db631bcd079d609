// Stands in for the game's CubeListBuilder.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    public record Cube(int u, int v, float x, float y, float z, float w, float h, float d) {}

    final List<Cube> cubes = new ArrayList<>();
    private int u, v;

    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }
    public CubeListBuilder m_171514_(int u, int v) { this.u = u; this.v = v; return this; }

    /**
     * Keeps only offset and size, with no mirror or deformation.
     */
    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) {
        cubes.add(new Cube(u, v, x, y, z, w, h, d));
        return this;
    }
}
