/*
 * Unlike NewthingBeanxResult, the items sit directly under result and status is an int, so the two
 * reply shapes need separate classes. The extra flags and numbers are read-only here, and the
 * primitive ones are false or 0 until the data sets them.
 */
package listen.juyun.com.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 爆料列表: 条目在 result, 另带爆料入口 (baoliao, location, photo) 和发布参数 (doc_type, serial, showcategory)
 */
public class NewthingBeanxResult2 implements Serializable {

    private int status;
    private ArrayList<NewthingsBeanx> result;
    private boolean baoliao;
    private int location;
    private String photo;
    private String doc_type;
    private String serial;
    private int showcategory;

    public int getStatus() {
        return status;
    }

    public ArrayList<NewthingsBeanx> getResult() {
        return result;
    }

    public boolean isBaoliao() {
        return baoliao;
    }

    public int getLocation() {
        return location;
    }

    public String getPhoto() {
        return photo;
    }

    public String getDoc_type() {
        return doc_type;
    }

    public String getSerial() {
        return serial;
    }

    public int getShowcategory() {
        return showcategory;
    }
}
