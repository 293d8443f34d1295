/*
 * Reply whose result holds a topic photo and a list of related topic children.
 */
package listen.juyun.com.bean;

import java.util.ArrayList;

public class PlateDetailTopBean extends ResultBean {
    public PlateDetailTopItem result;
    public class PlateDetailTopItem {
        public String topicphoto;
        public ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> relatetopic;
    }

}
