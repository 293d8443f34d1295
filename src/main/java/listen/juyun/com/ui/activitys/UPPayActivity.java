package listen.juyun.com.ui.activitys;

/**
 * The UnionPay order page ("url" extra, an address with isuppay=1) in the app's web page screen.
 * UnionPay's payment plug-in is not part of the app, so no payment completes here: the order
 * stays unpaid.
 */
public class UPPayActivity extends CommonWebActivity {
}
