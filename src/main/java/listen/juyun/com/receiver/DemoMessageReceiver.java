/*
 * Declares a class whose only member is a private Bundle field that starts as null.
 */
package listen.juyun.com.receiver;

import android.os.Bundle;

public class DemoMessageReceiver {

    private Bundle bundle = null;
}
