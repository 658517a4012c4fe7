/*
 * Fixed set of five Mode constants, each carrying an index and two flags. MODES lists them in
 * index order, so MODES[i].index equals i. Only MODE_2 is disabled, and only the deprecated MODE_1
 * is marked legacy.
 */
package app.enums;

public class Mode {
    public static final Mode MODE_0 = new Mode(0, true, false);
    @Deprecated
    public static final Mode MODE_1 = new Mode(1, true, true);
    public static final Mode MODE_2 = new Mode(2, false, false);
    public static final Mode MODE_3 = new Mode(3, true, false);
    public static final Mode MODE_4 = new Mode(4, true, false);
    public static final Mode[] MODES = {MODE_0, MODE_1, MODE_2, MODE_3, MODE_4};
    public final int index;
    public final boolean enabled;
    public final boolean legacy;

    private Mode(int index, boolean enabled, boolean legacy) {
        this.index = index;
        this.enabled = enabled;
        this.legacy = legacy;
    }
}
