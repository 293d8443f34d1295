/*
 * Lenient number parsing that returns 0 instead of throwing on bad input.
 */
package tide.juyun.com.listenjuxian;

public class ParseUtils {
    /**
     * Parses as int, then widens; "3000000000", null or "abc" all yield 0.
     */
    public static long parseInt(String i) {
        long position = 0;
        try {
            position = Integer.parseInt(i);
        } catch (NumberFormatException ignored) {

        }
        return position;
    }

    public static long parseLong(String i) {
        long position = 0;
        try {
            position = Long.parseLong(i);
        } catch (NumberFormatException ignored) {

        }
        return position;
    }
}
