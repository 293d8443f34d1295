/*
 * Builds a day-scoped, Base64-encoded token from a phone number using two rounds of MD5. The first
 * digest mixes the phone, a fixed salt and today's date. Selected hex characters from it are
 * hashed again with the epoch seconds of local midnight, and five characters of that second digest
 * become a check value. The token carries only that midnight timestamp and the check value, so one
 * phone yields the same token for a whole day.
 */
package listen.juyun.com.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.codec.binary.Base64;

public class GetSmsCode {
    /**
     * Shared by every getMd5 call; it stays null if the MD5 algorithm cannot be obtained.
     */
    private static MessageDigest md5 = null;

    static{
        try {
            md5 = MessageDigest.getInstance("MD5");
        }catch (Exception e){
            System.out.println(e.getMessage());
        }
    }

    public static String getMd5(String str){
        byte[] bs = md5.digest(str.getBytes());
        StringBuilder sb = new StringBuilder(40);
        for(byte x:bs){
            // Bytes below 0x10 get a leading zero so each byte is two hex digits and the digest
            // string has 32 characters, which the fixed substring offsets in getCode depend on.
            if((x & 0xff)>>4 == 0){
                sb.append("0").append(Integer.toHexString(x & 0xff));
            }else{
                sb.append(Integer.toHexString(x & 0xff));
            }
        }
        return sb.toString();
    }

    public static String getCode(String Phone) throws UnsupportedEncodingException{
        SimpleDateFormat SData = new SimpleDateFormat("yyyyMMdd");
        String CurrentData = SData.format(new Date());
        String str1 = getMd5(Phone+"Tide"+CurrentData);
        String before_three = "";
        // Appends characters 14, 13 and 12, in that reversed order.
        for(int i=0;i<3;i++)
            before_three+=str1.substring(14-i,15-i);
        String before_five = "";
        // Appends characters 30, 29, 28, 27 and 26, again reversed.
        for(int i=0;i<5;i++)
            before_five+=str1.substring(30-i,31-i);
        // An 18-character key: indexes 0–1, 4–7, the reversed 14–12, 25–28, then the reversed
        // 30–26.
        String str2 = str1.substring(0,2)+str1.substring(4,8)+before_three+str1.substring(25,29)+before_five;
        Date date_timestamp = null;
        try {
            // Parsing the formatted date back yields local midnight of today, so the timestamp
            // changes only once per day.
            date_timestamp = SData.parse(CurrentData);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long timestamp = date_timestamp.getTime()/1000;
        String str3Source = "tide"+timestamp+str2;
        String str3 = getMd5(str3Source);
        // Picks digest indexes 4, 16, 31, 17 and 8 as the five-character check value.
        String checkstr = str3.substring(4,5)+str3.substring(16,17)+str3.substring(31,32)+str3.substring(17,18)+str3.substring(8,9);
        String Token = "t="+timestamp+"&a=tide&v="+checkstr;
        System.out.println(Token);
        byte[] encodeBase64 = Base64.encodeBase64(Token.getBytes("UTF-8"));
        String STR4 = new String(encodeBase64);
        return STR4;
    }

    public static void main(String[] args) throws ParseException, UnsupportedEncodingException {

    }
}
