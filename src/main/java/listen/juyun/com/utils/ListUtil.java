/*
 * Null-tolerant emptiness checks for any Collection, not only for lists.
 */
package listen.juyun.com.utils;

import java.util.Collection;

public class ListUtil {

    /** True for a null or empty list. */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
