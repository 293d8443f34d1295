package tide.juyun.com.bean.event;

/**
 * 选中主播秀栏目
 */
public class ZbShowEvent {
}
