package listen.juyun.com.bean.event;

/**
 * 性别修改 (刷新个人资料)
 */
public class SexChangeEvent {
}
