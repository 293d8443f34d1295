package listen.juyun.com.listen.activity;

/**
 * Only the name is referenced here, as a target of login intents.
 */
public class LoginNewsActivity {}
