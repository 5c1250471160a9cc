/*
 * Exposes one permission name as a constant, nested inside the permission class.
 */
package rendavik.cs.com.rendavik;

public final class Manifest {
    public static final class permission {
        public static final String RECEIVE = "com.h5.bscq.package.permission.xenv.RECEIVE";
    }
}
