package listen.juyun.com.jzvd;

/**
 * The player's user-action codes; JZUserActionStd adds those of the standard controls.
 */
public interface JZUserAction {
}
