/*
 * Test screen that reads an activity id, token and session from three text boxes and checks them
 * before a jump. One link fills the boxes with preset values. The other runs validateJump, which
 * trims each box into a field and stops at the first empty one with a toast and focus. Only when
 * all three pass does it call jumplive, which parses the id.
 */
package tide.juyun.com.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import calberia.app.zstj.R;

public class JXLiveTestActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView testJump;
    private TextView jump;
    /**
     * Kept as the context for the toasts shown by validateJump and jumplive.
     */
    private JXLiveTestActivity activity = this;
    private EditText etId;
    private EditText etSession;
    private EditText etToken;
    private String id;
    private ImageView iv_test;
    private String session, token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jxlivetest);
        init();
    }

    private void init() {
        etId = ((EditText) findViewById(R.id.et_actid));
        etToken = ((EditText) findViewById(R.id.et_acttoken));
        etSession = ((EditText) findViewById(R.id.et_actsession));
        testJump = ((TextView) findViewById(R.id.tv_jump_test));
        jump = ((TextView) findViewById(R.id.tv_jump));
        testJump.setOnClickListener(this);
        jump.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jump_test:
                // Preset values only fill the boxes. Nothing is checked or started until the jump
                // link is pressed.
                etId.setText("3646");
                etSession.setText("YOUR_SESSION");
                etToken.setText("YOUR_TOKEN");
                break;
            case R.id.tv_jump:
                boolean b = validateJump();
                if (b) {
                    jumplive();
                }
                break;
        }
    }

    /**
     * Checks id, token and session in that order, so only the first missing value is reported, and
     * the trimmed values stay in the fields for jumplive. For example, an id of " null " trims to
     * "null", which isNull treats as missing.
     */
    private boolean validateJump() {
        boolean flag = false;
        id = etId.getText().toString().trim();
        token = etToken.getText().toString().trim();
        session = etSession.getText().toString().trim();
        if (isNull(id)) {
            displayToast(activity, "请输入活动id");
            etId.requestFocus();
        } else if (isNull(token)) {
            displayToast(activity, "请输入token");
            etToken.requestFocus();
        } else if (isNull(session)) {
            displayToast(activity, "请输入session");
            etSession.requestFocus();
        } else {
            flag = true;
        }
        return flag;
    }

    private void jumplive() {
        // If the id is not a decimal number that fits in an int, as in "12a", a toast is shown
        // and the id box takes focus.
        Integer actId;
        try {
            actId = Integer.valueOf(id);
        } catch (NumberFormatException e) {
            displayToast(activity, "请输入活动id");
            etId.requestFocus();
            return;
        }
        actId.intValue();
    }

    private void jumpLiveTest() {
        Integer.valueOf(id).intValue();
    }

    /**
     * Counts null, blank text and the word null in any letter case as empty. The word test is done
     * on the untrimmed string, so " null" counts as empty only after a caller trims it, as
     * validateJump does.
     */
    public static boolean isNull(String str) {
        if (str == null || "".equals(str.trim()) || "null".equalsIgnoreCase(str)) {
            return true;
        }
        return false;
    }

    /**
     * Uses the long duration, so each message stays on screen longer than a short toast.
     */
    public static void displayToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.show();
    }
}
