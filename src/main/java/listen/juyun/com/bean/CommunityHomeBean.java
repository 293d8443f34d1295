package listen.juyun.com.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CommunityHomeBean extends ResultBean implements Serializable {
	public Result result;

	/**
	 * Non-static inner class without a no-arg outer context; it exists only inside a
	 * CommunityHomeBean, and it implements Serializable itself.
	 */
	public class Result implements Serializable{
		public ArrayList<CommunityListItemBean> hotpost;
		public ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> hottopic;
		public ArrayList<TopicCategoryBean.TopicCategoryItemBean> plate;
		public String slide;

		public ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> compere_recomment;
	}
}
