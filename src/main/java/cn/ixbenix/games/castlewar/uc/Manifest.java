package cn.ixbenix.games.castlewar.uc;

public final class Manifest {
    /**
     * The permission name is the app package plus ".permission.C2D_MESSAGE", so it must change
     * with the package.
     */
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="cn.ixbenix.games.castlewar.uc.permission.C2D_MESSAGE";
    }
}
