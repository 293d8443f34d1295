/*
 * Reads and writes values in the private "config" SharedPreferences file, including
 * Java-serialized objects stored as Base64 text. The String and remove helpers cache the
 * preferences in a static field on first use. The int, boolean and object helpers fetch it from
 * the context on every call. Both paths reach the same file. Every write uses commit(), which
 * blocks until the change is stored.
 */
package listen.juyun.com.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SharePreUtil {
    private static final String FILE_NAME = "config";
    /**
     * Set by the first String or remove call, then reused for every later call whatever Context is
     * passed.
     */
    private static SharedPreferences mSp;

    /**
     * 保存String类型数据
     */
    public static void saveString(Context ctx, String key, String value) {
        if (mSp == null) {
            mSp = ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        mSp.edit().putString(key, value).commit();
    }

    /**
     * 获取String类型数据
     */
    public static String getString(Context ctx, String key, String defValue) {
        if (mSp == null) {
            mSp = ctx.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return mSp.getString(key, defValue);
    }

    public static void removeData(Context context, String key) {
        if (mSp == null) {
            mSp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        mSp.edit().remove(key).commit();
    }

    public static void removeAllData(Context context) {
        if (mSp == null) {
            mSp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        // Clears every key in the file, including values from saveInt, saveBoolean and saveObj,
        // since they all share FILE_NAME.
        mSp.edit().clear().commit();
    }

    public static int getInt(Context context, String string, int i) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Example: getInt(ctx, "count", 0) returns 0 until saveInt(ctx, "count", 5) has run, then
        // 5.
        return sp.getInt(string, i);
    }

    public static void saveInt(Context context, String string, int i) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().putInt(string, i).commit();
    }


    public static boolean getBoolean(Context context, String string, boolean b) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(string, b);
    }


    public static void saveBoolean(Context context, String string, boolean b) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().putBoolean(string, b).commit();
    }


    /**
     * 保存object
     */
    public static void saveObj(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        ObjectOutputStream oos = null;
        String ObjStr = "";
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bos);
            // The object must be serializable. Otherwise writeObject throws an IOException, which
            // is logged, and nothing is stored under key.
            oos.writeObject(object);
            // Base64.DEFAULT may insert line breaks; getObj decodes with the same flag, so the
            // round trip matches.
            ObjStr = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);

            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, ObjStr);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    // Flushes before closing so buffered serialization data is completed on every
                    // exit path.
                    oos.flush();
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 得到保存的object
     */
    public static Object getObj(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        object = null;
        ObjectInputStream ois = null;
        // Reverses saveObj: the stored Base64 text is decoded, then deserialized.
        byte[] base64 = Base64.decode(sp.getString(key, ""), Base64.DEFAULT);
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(base64);
            ois = new ObjectInputStream(bis);
            // Unreadable bytes or a class that cannot be loaded are logged, and null is returned.
            object = ois.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return object;
    }
}
