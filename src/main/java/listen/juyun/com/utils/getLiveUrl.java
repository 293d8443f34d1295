/*
 * Builds a live-stream token for a channel and app id. An MD5 of the ids and a fixed salt is
 * sampled into a key, which is hashed again with the current epoch seconds; five characters of
 * that second digest become a check value. The query string with t, c, a and v is Base64 encoded
 * and its '=' padding becomes '|'. Letters at the 1-based positions named by the encoded string's
 * own distinct digits 1–9 are then shifted through a fixed 52-character table.
 */
package listen.juyun.com.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Base64;

public class getLiveUrl {
    /**
     * Shared by every getMd5 call; it stays null if MD5 cannot be obtained.
     */
    private static MessageDigest md5 = null;

    static {
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    public static String getMd5(String str) {
        byte[] bs = md5.digest(str.getBytes());
        StringBuilder sb = new StringBuilder(40);
        for (byte x : bs) {
            // Pads bytes below 0x10 to two hex digits, so the digest string has 32 characters for
            // the fixed offsets below.
            if ((x & 0xff) >> 4 == 0) {
                sb.append("0").append(Integer.toHexString(x & 0xff));
            } else {
                sb.append(Integer.toHexString(x & 0xff));
            }
        }
        return sb.toString();
    }

    /**
     * Replaces the character at 1-based position index with str, so 1 ≤ index ≤ length is
     * required. Example: ("abcd", "X", 2) gives "a" + "X" + "cd" = "aXcd". The index == 1 branch
     * produces the same result the general branch would.
     */
    public static String replaceSomeWhere(String SourceStr, String str, int index) {
        String strbefore, strafter;
        if (index != 1) {
            strbefore = SourceStr.substring(0, index - 1);
            strafter = SourceStr.substring(index);
        } else {
            strbefore = "";
            strafter = SourceStr.substring(index);
        }
        String result = strbefore + str + strafter;
        return result;
    }

    public static String getLiveToken(String channelid, String appid) throws UnsupportedEncodingException {
        String TideIcon = "Tide";
        // Current epoch seconds, so unlike a day-scoped token this value changes every second.
        String TimeStamp = System.currentTimeMillis() / 1000 + "";
        String STR1 = getMd5(channelid + TideIcon + appid);
        // An 18-character key from indexes 0–1, 4–7, the reversed 14–12, 25–28, and the reversed
        // 30–26.
        String STR2 = STR1.substring(0, 2) + STR1.substring(4, 8) + STR1.substring(14, 15) + STR1.substring(13, 14) + STR1.substring(12, 13) + STR1.substring(25, 29) + STR1.substring(30, 31) + STR1.substring(29, 30) + STR1.substring(28, 29) + STR1.substring(27, 28) + STR1.substring(26, 27);
        String STR3 = getMd5("tide" + TimeStamp + STR2);
        // Check value from digest indexes 4, 16, 31, 17 and 8.
        String CHECKSTR = STR3.substring(4, 5) + STR3.substring(16, 17) + STR3.substring(31, 32) + STR3.substring(17, 18) + STR3.substring(8, 9);
        byte[] encodeBase64 = Base64.encodeBase64(new StringBuilder().append("t=").append(TimeStamp).append("&c=").append(channelid).append("&a=").append(appid).append("&v=").append(CHECKSTR).toString().getBytes("UTF-8"));
        String STR4 = new String(encodeBase64);
        STR4 = STR4.replace("=", "|");
        // 提取1-9的数字并去除重复元素
        String regEx = "[^1-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(STR4);
        // Keeps only digits 1–9 in order of appearance. Excluding 0 keeps num - 1 ≥ 0 in the
        // substring calls below.
        String numberBefore = m.replaceAll("").trim();
        ArrayList<Integer> arr = new ArrayList<>();
        for (int i = 0; i < numberBefore.length(); i++) {
            String number = numberBefore.substring(i, i + 1);
            // The first occurrence wins, so each position is altered at most once and arr holds at
            // most nine values.
            if (!arr.contains(Integer.parseInt(number))) {
                arr.add(Integer.parseInt(number));
            }
        }
        for (int aa : arr) {
            System.out.println(aa);
        }
        String FixStr = "abcdefghigklmnopqrstuvwxyzABCDEFGHIGKLMNOPQRSTUVWXYZ";
        String Result = STR4;
        // SourceLetter always comes from the unmodified STR4 while replacements build up in
        // Result. The timestamp alone makes STR4 far longer than nine characters, so positions 1–9
        // exist.
        for (int num : arr) {
            String SourceLetter;
            int destIndex, FixStrindex;
            String DestLetter;
            // An even digit shifts by num squared and an odd one by num, both mod 52. Example: num
            // 2 on 'c' (index 2) gives 2+4 = 6, 'g'; num 3 on 'Z' (index 51) gives 54 % 52 = 2,
            // 'c'. Characters absent from FixStr, such as digits, '+', '/' and '|', are left
            // unchanged.
            if (num % 2 == 0) {
                SourceLetter = STR4.substring(num - 1, num);
                if (FixStr.indexOf(SourceLetter) != -1) {
                    FixStrindex = FixStr.indexOf(SourceLetter);
                    destIndex = FixStrindex + num * num;
                    destIndex = destIndex % 52;
                    DestLetter = FixStr.substring(destIndex, destIndex + 1);
                    Result = replaceSomeWhere(Result, DestLetter, num);
                }
            } else {
                SourceLetter = STR4.substring(num - 1, num);
                if (FixStr.indexOf(SourceLetter) != -1) {
                    FixStrindex = FixStr.indexOf(SourceLetter);
                    destIndex = FixStrindex + num;
                    destIndex = destIndex % 52;
                    DestLetter = FixStr.substring(destIndex, destIndex + 1);
                    Result = replaceSomeWhere(Result, DestLetter, num);
                }
            }
        }
        return Result;
    }
}
