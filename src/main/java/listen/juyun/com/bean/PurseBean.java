/*
 * Wallet reply: result carries a score total and a list of entries. Its classes are inner, so
 * serializing one also writes its enclosing PurseBean.
 */
package listen.juyun.com.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PurseBean extends ResultBean {

    public PurseInformBean result;

    public class PurseInformBean implements Serializable {
        public int score;
        public ArrayList<PurseInformItemBean> list;
    }

    public class PurseInformItemBean implements Serializable {
        public String avatar;
        public String photo;
        public String username;
        public String userid;
        public String title;
        public String date;
        public String addscore;
        public String level;
        public String msg;
        public int gender;
    }
}
