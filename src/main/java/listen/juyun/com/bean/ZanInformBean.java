/*
 * Adds a public result list to ResultBean; each non-static inner item is a flat public-field
 * record of user details, date, msg and contentid.
 */
package listen.juyun.com.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 点赞状态通知实体类
 */

public class ZanInformBean extends ResultBean {
    public ArrayList<ZanInformItemBean> result;


    public class ZanInformItemBean implements Serializable{
        public String userid;
        public String username;
        public String avatar;
        public String level;
        public int gender;
        public String date;
        public String msg ;

        public String contentid;
    }

}
