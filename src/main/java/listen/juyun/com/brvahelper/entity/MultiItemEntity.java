/*
 * Implemented by list items whose getItemType value sorts them into row kinds.
 */
package listen.juyun.com.brvahelper.entity;

/**
 * An item of a multi-type list: its type picks the layout that the adapter binds it to.
 */
public interface MultiItemEntity {
    int getItemType();
}
