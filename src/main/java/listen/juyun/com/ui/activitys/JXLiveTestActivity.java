/*
 * A test form for an activity id, token and session. One button fills the three boxes with fixed
 * values. The other checks that each box is filled and then parses the id as an int, showing a
 * toast and focusing the box on bad input.
 */
package listen.juyun.com.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import listen.juyun.com.R;

/**
 * 进入jxlive 测试跳转
 */
public class JXLiveTestActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Used as the Context for every toast this activity shows.
     */
    private JXLiveTestActivity activity = this;
    private EditText etId;
    private String id_2;
    private String token;
    private String session;
    private EditText etToken;
    private EditText etSession;
    private ImageView iv_test;
    private TextView testJump,jump;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jushi_activity_jxlivetest);
        init();
    }

    private void init() {
        etId = (EditText) findViewById(R.id.et_actid);
        etToken = (EditText) findViewById(R.id.et_acttoken);
        etSession = (EditText) findViewById(R.id.et_actsession);
        testJump = (TextView) findViewById(R.id.tv_jump_test);
        jump = (TextView) findViewById(R.id.tv_jump);
        testJump.setOnClickListener(this);
        jump.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_jump) {
            if (validateJump()) {
                jumplive();
            }
        } else if (id == R.id.tv_jump_test) {
            // Fills every box with fixed values so the jump button's checks pass without typing.
            etId.setText("3646");
            etSession.setText("YOUR_SESSION");
            etToken.setText("YOUR_TOKEN");
        }
    }

    /**
     * Checks id, token and session in that order and stops at the first missing one, showing a
     * toast and focusing that box. The trimmed values stay in fields, so jumplive must run only
     * after this returns true.
     */
    private boolean validateJump() {
        boolean valid = false;
        id_2 = etId.getText().toString().trim();
        token = etToken.getText().toString().trim();
        session = etSession.getText().toString().trim();
        if (isNull(id_2)) {
            displayToast(activity, "请输入活动id");
            etId.requestFocus();
        } else if (isNull(token)) {
            displayToast(activity, "请输入token");
            etToken.requestFocus();
        } else if (isNull(session)) {
            displayToast(activity, "请输入session");
            etSession.requestFocus();
        } else {
            valid = true;
        }
        return valid;
    }

    private void jumplive() {
        // If the id is not a decimal number that fits in an int, as in "12a", a toast is shown
        // and the id box takes focus.
        Integer act;
        try {
            act = Integer.valueOf(id_2);
        } catch (NumberFormatException e) {
            displayToast(activity, "请输入活动id");
            etId.requestFocus();
            return;
        }
        act.intValue();
    }

    private void jumpLiveTest() {
        Integer.valueOf(id_2).intValue();
    }

    /**
     * Returns true for null, blank text or the word null in any letter case, so "  " and "NULL"
     * both count as missing. Callers here pass text that is already trimmed.
     */
    public static boolean isNull(String text) {
        return (text == null) || "".equals(text.trim()) || "null".equalsIgnoreCase(text);
    }

    public static void displayToast(Context context, String content) {
        Toast toast = Toast.makeText(context, content, Toast.LENGTH_LONG);
        toast.show();
    }
}
