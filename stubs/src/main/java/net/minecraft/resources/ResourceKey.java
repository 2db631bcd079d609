// Stands in for the game's ResourceKey.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    /**
     * Not interned, unlike the game's keys.
     */
    public static <T> ResourceKey<T> create(String registry, String location) {
        return new ResourceKey<>(new ResourceLocation(registry), new ResourceLocation(location));
    }
}
