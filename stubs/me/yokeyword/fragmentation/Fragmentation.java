// Stand-in for Fragmentation (me.yokeyword.fragmentation.Fragmentation): the global settings the application installs.
package me.yokeyword.fragmentation;

/**
 * 全局设置：栈视图模式和调试开关，只保存。
 */
public class Fragmentation {
    private static volatile Fragmentation INSTANCE;

    private final int mode;
    private final boolean debug;

    private Fragmentation(FragmentationBuilder builder) {
        this.mode = builder.mode;
        this.debug = builder.debug;
    }

    /**
     * Gives null until install() has run, unlike the library, which builds a default instance
     * here.
     */
    public static Fragmentation getDefault() {
        return INSTANCE;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public int getMode() {
        return mode;
    }

    public boolean isDebug() {
        return debug;
    }

    public static class FragmentationBuilder {
        private int mode;
        private boolean debug;

        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Fragmentation install() {
            INSTANCE = new Fragmentation(this);
            return INSTANCE;
        }
    }
}
