package listen.juyun.com.bean.event;

/**
 * 收藏/历史删除 (刷新个人数据)
 */
public class CollectHistoryDeleEvent {
}
