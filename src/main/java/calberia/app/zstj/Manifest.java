/*
 * Exposes the app's custom receive permission name as a compile-time string constant.
 */
package calberia.app.zstj;

public final class Manifest {
	public static final class permission {
		public static final String MIPUSH_RECEIVE = "calberia.app.zstj.permission.MIPUSH_RECEIVE";
	}
}
