/*
 * Holds the over-shoulder toggle, which ModClientInput flips, and its fixed sideways offset.
 */
package com.ralronor.client;

/** 共享过肩视角状态（由切换键控制）。 */
public final class OverShoulder {

    private OverShoulder() {}

    /** 是否启用过肩视角 */
    public static boolean enabled = false;

    /** 过肩视角的横向偏移量 */
    public static final double OFFSET = 1.3;
}
