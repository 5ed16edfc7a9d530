package app.buildinfo;

public final class BuildConfig {
    // 是否 debug
    public static final boolean DEBUG = false;

    // 动态色彩插件的包名
    public static final String DYNAMIC_COLOR_PLUGIN = "io.material.plugins.dynamic_color";

    public static final String BUILD_TYPE = "release";
}
