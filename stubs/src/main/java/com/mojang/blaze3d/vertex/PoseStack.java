// Stands in for Mojang's PoseStack: only its type is used.
package com.mojang.blaze3d.vertex;

public class PoseStack {}
