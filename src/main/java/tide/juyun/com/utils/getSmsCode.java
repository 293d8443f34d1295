package tide.juyun.com.utils;

/**
 * The app's name for the library's code maker: getSmsCode.getCode(phone) is GetSmsCode's.
 */
public class getSmsCode extends listen.juyun.com.utils.GetSmsCode {
}
