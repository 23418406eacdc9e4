/*
 * Holds the application's C2D_MESSAGE permission name as a string constant.
 */
package bravedex.svarochiapp;

public final class Manifest {

    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "bravedex.svarochiapp.permission.C2D_MESSAGE";
    }
}
