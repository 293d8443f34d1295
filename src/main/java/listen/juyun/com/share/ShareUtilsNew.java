/*
 * Declares an empty class with no fields or methods.
 */
package listen.juyun.com.share;

public class ShareUtilsNew {
}
