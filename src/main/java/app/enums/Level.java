/*
 * Defines a fixed ladder of Level constants with indexes 0 to 10, where the odd indexes and the
 * extra LEVEL_10_ADJUSTABLE are adjustable. next and previous look up neighbours in LEVELS by
 * index, so each level must sit at the slot matching its index, with LEVEL_10_ADJUSTABLE last at
 * slot 11.
 */
package app.enums;

public class Level {
    public static final Level LEVEL_0 = new Level(0, false);
    public static final Level LEVEL_1 = new Level(1, true);
    public static final Level LEVEL_2 = new Level(2, false);
    public static final Level LEVEL_3 = new Level(3, true);
    public static final Level LEVEL_4 = new Level(4, false);
    public static final Level LEVEL_5 = new Level(5, true);
    public static final Level LEVEL_6 = new Level(6, false);
    public static final Level LEVEL_7 = new Level(7, true);
    public static final Level LEVEL_8 = new Level(8, false);
    public static final Level LEVEL_9 = new Level(9, true);
    public static final Level LEVEL_10 = new Level(10, false);
    public static final Level LEVEL_10_ADJUSTABLE = new Level(10, true);

    public static final Level[] LEVELS = {
            LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5, LEVEL_6, LEVEL_7, LEVEL_8, LEVEL_9, LEVEL_10, LEVEL_10_ADJUSTABLE
    };

    public final int index;
    public final boolean adjustable;

    private Level(int i, boolean adj) {
        index = i;
        adjustable = adj;
    }

    /**
     * A non-adjustable level moves up one slot and an adjustable one stays put: LEVEL_4 gives
     * LEVEL_5, LEVEL_5 gives itself, and LEVEL_10 gives LEVEL_10_ADJUSTABLE.
     */
    public Level next() {
        return adjustable ? this : LEVELS[index + 1];
    }

    // Falls back to LEVEL_0 when the entry below is adjustable as well.
    public Level previous() {
        // Only adjustable levels move down: LEVEL_5 gives LEVEL_4, LEVEL_4 gives itself, and
        // LEVEL_10_ADJUSTABLE finds LEVEL_9 below it and gives LEVEL_0.
        return adjustable ? (LEVELS[index - 1].adjustable ? LEVEL_0 : LEVELS[index - 1]) : this;
    }

    /**
     * Examples: LEVEL_2 precedes LEVEL_2, LEVEL_3 does not precede LEVEL_3, and LEVEL_10 precedes
     * LEVEL_10_ADJUSTABLE but not the reverse.
     */
    public boolean precedes(Level level) {
        // Equal indices only count when this level is not adjustable, except for LEVEL_9.
        return index < level.index || ((!adjustable || LEVEL_9 == this) && index == level.index);
    }
}
