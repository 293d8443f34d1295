package listen.juyun.com.listen.activity;

import tide.juyun.com.ui.activitys.LoginNewActivity;

/**
 * The login screen under the name the listen screens' login intents give it.
 */
public class LoginNewsActivity extends LoginNewActivity {}
