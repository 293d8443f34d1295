/*
 * Empty abstract base class that declares no fields or methods for its subclasses.
 */
package listen.juyun.com.baidulocation;

public abstract class OverlayManager {
}
