/*
 * Holds a public result list of items, each carrying content and comment ids, a user id, name,
 * avatar and level, an int gender, a date, and message and reply text as Strings.
 */
package listen.juyun.com.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentInformBean extends ResultBean{

	public ArrayList<CommentInformItemBean> result;

    public class CommentInformItemBean implements Serializable{
        public String avatar;
        public String contentid;
        public String replaymsg;
        public String date;
        public String commentid;
        public String userid;
        public  int gender;
        public String msg;
        public String level;
        public String username;
    }
}
