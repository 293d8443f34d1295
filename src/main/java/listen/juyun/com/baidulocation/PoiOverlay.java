/*
 * Extends the empty overlay base and adds only one private constant set to ten.
 */
package listen.juyun.com.baidulocation;

public class PoiOverlay extends OverlayManager {

	private static final int MAX_POI_SIZE = 10;
}
