/*
 * Comparator for AdvertBean: with key "POSTION" it orders by listposition, and DESC reverses that
 * order by negating the result.
 */
package tide.juyun.com.utils;

import java.util.Comparator;

import tide.juyun.com.bean.AdvertBean;

/**
 * Orders the adverts inserted into a list by the field named by key ("POSTION": the list position
 * they go to), ascending or descending.
 */
public class SortComparator implements Comparator<AdvertBean> {

    public enum SortEnum {
        ASC, DESC
    }

    private final SortEnum order;
    private final String key;

    public SortComparator(SortEnum order, String key) {
        this.order = order;
        this.key = key;
    }

    @Override
    public int compare(AdvertBean a, AdvertBean b) {
        // Any other key makes every pair equal, so a stable sort keeps the list's order.
        // Integer.compare avoids the overflow that a subtraction could give.
        int result = "POSTION".equals(key) ? Integer.compare(a.listposition, b.listposition) : 0;
        return order == SortEnum.DESC ? -result : result;
    }
}
