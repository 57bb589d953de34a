// Stand-in for BubbleLayout's ArrowDirection (com.daasuu:BubbleLayout, not served): the side the arrow points out of.
package com.daasuu.bl;

public enum ArrowDirection {
    /** On the left side, at the arrow position from the top. */
    LEFT(0),
    /** On the right side, at the arrow position from the top. */
    RIGHT(1),
    /** On the top side, at the arrow position from the left. */
    TOP(2),
    /** On the bottom side, at the arrow position from the left. */
    BOTTOM(3),
    /** In the middle of the bottom side. */
    BOTTOM_CENTER(4);

    private final int value;

    ArrowDirection(int value) {
        this.value = value;
    }

    /** The direction with this value of the bl_arrowDirection attribute. */
    static ArrowDirection fromInt(int value) {
        for (ArrowDirection direction : values()) {
            if (direction.value == value) {
                return direction;
            }
        }
        return LEFT;
    }
}
