/*
 * Declares no members and extends no class, so it has only the behaviour of Object.
 */
package listen.juyun.com.listen.activity;

public class AccountManageNewActivity {
}
