package com.ralronor.system;

/** Something that carries an element. */
public interface Elemental {
    /**
     * ModAbilities skips a skill when a weapon's element is null.
     */
    ElementType getElement();
}
