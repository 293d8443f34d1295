/*
 * Passes only the data to BaseQuickAdapter, leaving the single layout id 0, so every subclass must
 * call addItemType for each of its types before rows are created.
 */
package listen.juyun.com.brvahelper;

import java.util.List;

import listen.juyun.com.brvahelper.entity.MultiItemEntity;

/**
 * An adapter whose items have types: each type is bound to the layout given with addItemType.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity> extends BaseQuickAdapter<T> {

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }
}
