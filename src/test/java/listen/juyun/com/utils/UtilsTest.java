/*
 * Checks the static helpers of both utils packages one feature at a time, using fixed inputs with
 * known outputs. It covers reading reply codes, parsing JSON into beans, cutting URLs, formatting
 * sizes, programme times and text checks, completing URLs, converting full-width text, comparing
 * dates, unwrapping JSON, and preferences. It runs under Robolectric because SharePreUtil needs an
 * Application context.
 */
package listen.juyun.com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;

import org.robolectric.RuntimeEnvironment;

import listen.juyun.com.bean.ResultBean;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void errcodeAndMessageAreReadFromBothReplyForms() {
        // The code arrives as the string "1" and comes back as the int 1. As a side effect,
        // getErrcode stores the message in the static Utils.errmsg, which the next line reads.
        assertEquals(1, Utils.getErrcode("{\"errcode\":\"1\",\"errmsg\":\"登录成功\"}"));
        assertEquals("登录成功", Utils.errmsg);
        // The second reply form uses status and message in place of errcode and errmsg.
        assertEquals(200, Utils.getErrcode("{\"status\":200,\"message\":\"已收藏\"}"));
        assertEquals("已收藏", Utils.getErrMsg("{\"status\":200,\"message\":\"已收藏\"}"));
        // A reply that is not JSON gives 0 and resets errmsg to "", so no earlier message is left
        // behind.
        assertEquals(0, Utils.getErrcode("Access Denied"));
        assertEquals("", Utils.errmsg);
    }

    @Test
    public void fromJsonFillsTheBean() {
        // The unknown field "extra" is ignored and does not make the parse fail.
        ResultBean bean = Utils.fromJson("{\"status\":1,\"message\":\"ok\",\"extra\":2}", ResultBean.class);
        assertEquals(1, bean.status);
        assertEquals("ok", bean.message);
    }

    @Test
    public void urlIsCutBeforeTheSign() {
        // The sign is read as a regular expression, which is why "?" is passed escaped. The text
        // before its first match is kept, so cutting at "userid" keeps the trailing "?".
        assertEquals("http://app.example/a.shtml?", Utils.getSubStringBySign("http://app.example/a.shtml?userid=5&x=1", "userid"));
        assertEquals("http://app.example/a.shtml", Utils.getSubStringBySign("http://app.example/a.shtml?userid=5", "\\?"));
    }

    @Test
    public void cacheSizeIsFormattedInTheLargestUnit() {
        // Sizes below 1024 stay in bytes with no decimals. 1536 / 1024 = 1.5 gives "1.50KB", and
        // 2097152 / 1024 / 1024 = 2 gives "2.00MB".
        assertEquals("512B", Utils.getFormatSize(512));
        assertEquals("1.50KB", Utils.getFormatSize(1536));
        assertEquals("2.00MB", Utils.getFormatSize(2 * 1024 * 1024));
    }

    @Test
    public void programmeTimesAndTexts() {
        assertEquals("08:05", CommonUtils.getDateHM("2020-01-02 08:05:09"));
        assertEquals("2020-01-02", CommonUtils.convertLiveTime("2020-01-02 08:05:09"));
        // A text that does not match the pattern comes back unchanged.
        assertEquals("soon", CommonUtils.getDateHM("soon"));
        // The text is trimmed before it is compared with "null". "0" is not treated as null.
        assertTrue(CommonUtils.isNull(" null "));
        assertFalse(CommonUtils.isNull("0"));
        assertTrue(CommonUtils.isJsonFormat("[{\"a\":1}]"));
        assertFalse(CommonUtils.isJsonFormat("ok"));
        assertTrue(CommonUtil.isMobileNO("13912345678"));
        // A number starting 129 is refused, while one starting 139 is accepted.
        assertFalse(CommonUtil.isMobileNO("12912345678"));
    }

    /** A programme time out of the pattern must not give a time: the replay of it is skipped. */
    @Test(expected = ParseException.class)
    public void aProgrammeTimeOutOfThePatternIsRefused() throws ParseException {
        CommonUtils.stringToLong("soon", "yyyy-MM-dd HH:mm:ss");
    }

    @Test
    public void appUrlsAreMadeFull() {
        // A leading "/" is dropped before the home URL is put in front. A URL starting "//" gets
        // "http:" in front. Other schemes stay as they are, and null gives "".
        assertEquals(tide.juyun.com.http.NetApi.getHomeURL() + "a/b.jpg", tide.juyun.com.utils.Utils.checkUrl("/a/b.jpg"));
        assertEquals("http://cdn.example/b.jpg", tide.juyun.com.utils.Utils.checkUrl("//cdn.example/b.jpg"));
        assertEquals("rtmp://live.example/s", tide.juyun.com.utils.Utils.checkUrl("rtmp://live.example/s"));
        assertEquals("", tide.juyun.com.utils.Utils.checkUrl(null));
    }

    @Test
    public void fullWidthTextBecomesHalfWidth() {
        // Full-width letters, digits and punctuation, and the ideographic space U+3000, become
        // their ASCII forms. Chinese characters stay as they are.
        assertEquals("A1, b!", tide.juyun.com.utils.Utils.ToDBC("Ａ１，\u3000ｂ！"));
        assertEquals("新闻", tide.juyun.com.utils.Utils.ToDBC("新闻"));
    }

    @Test
    public void advertTimesCompare() {
        // The result is 1 when the first time is later and -1 when it is earlier. It is 0 when the
        // second time is empty and cannot be read.
        assertEquals(1, tide.juyun.com.utils.Utils.compare_date("2020-01-02 10:00:00", "2020-01-02 09:59:00"));
        assertEquals(-1, tide.juyun.com.utils.Utils.compare_date("2020-01-02 10:00:00", "2020-01-03 00:00:00"));
        assertEquals(0, tide.juyun.com.utils.Utils.compare_date("2020-01-02 10:00:00", ""));
    }

    @Test
    public void quotedJsonRepliesAreUnwrapped() {
        // The byte-order mark and the outer whitespace are removed. Then the outer quotes are
        // removed and the escaped inner quotes are unescaped.
        assertEquals("[{\"a\":1}]", tide.juyun.com.utils.Utils.convertStandardJSONString("\uFEFF \"[{\\\"a\\\":1}]\" "));
        assertEquals("[1]", tide.juyun.com.utils.Utils.convertStandardJSONString(" [1]\n"));
    }

    @Test
    public void preferencesKeepObjectsUntilRemoved() {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        // An object list and a string are stored under different keys, so removing one can be
        // checked against the other.
        SharePreUtil.saveObj(ctx, "history", new ArrayList<>(Arrays.asList("a", "b")));
        SharePreUtil.saveString(ctx, "session_id", "s1");
        assertEquals(Arrays.asList("a", "b"), SharePreUtil.getObj(ctx, "history", null));
        // removeData drops only the key it is given. The list stored earlier still reads back
        // equal afterwards.
        SharePreUtil.removeData(ctx, "session_id");
        assertEquals("", SharePreUtil.getString(ctx, "session_id", ""));
        assertEquals(Arrays.asList("a", "b"), SharePreUtil.getObj(ctx, "history", null));
    }
}
