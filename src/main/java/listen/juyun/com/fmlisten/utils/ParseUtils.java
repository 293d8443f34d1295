/*
 * Turns decimal text into a long, giving 0 instead of an exception for null, non-numeric or
 * out-of-range input.
 */
package listen.juyun.com.fmlisten.utils;

public class ParseUtils {

    public static long parseInt(String integer) {
        long i = 0;
        try {
            // The text is parsed as an int, so 3000000000 yields 0 here, while parseLong accepts
            // it.
            i = Integer.parseInt(integer);
        } catch (NumberFormatException ex) {
            i = 0;
        }
        return i;
    }

    public static long parseLong(String integer) {
        long i = 0;
        try {
            i = Long.parseLong(integer);
        } catch (NumberFormatException ex) {
            i = 0;
        }
        return i;
    }
}
