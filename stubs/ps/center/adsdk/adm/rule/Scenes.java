package ps.center.adsdk.adm.rule;

/**
 * Stand-in for the maker's ad SDK (not rebuilt): the scenes that the app names.
 */
public class Scenes {
    public static final int Scenes_21 = 21;
    public static final int Scenes_22 = 22;
    public static final int Scenes_23 = 23;
    public static final int Scenes_24 = 24;
    public static final int Scenes_25 = 25;
    public static final int Scenes_26 = 26;
    public static final int Scenes_27 = 27;
    public static final int Scenes_28 = 28;
    public static final int Scenes_29 = 29;
    public static final int Scenes_30 = 30;
    public static final int Scenes_31 = 31;
    public static final int Scenes_32 = 32;
    public static final int Scenes_33 = 33;
    public static final int Scenes_34 = 34;
}
