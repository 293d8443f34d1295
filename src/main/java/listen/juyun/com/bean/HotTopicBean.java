/*
 * Extends ResultBean with one result field, an ArrayList of
 * TopicCategoryBean.TopicCategoryItemBean.Child entries, exposed through a getter, a setter and a
 * toString that prints only that list.
 */
package listen.juyun.com.bean;

import java.util.ArrayList;

public class HotTopicBean extends ResultBean{
	private ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> result;

    @Override
    public String toString() {
        return "HotTopicBean{" +
                "result=" + result +
                '}';
    }

    public ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> getResult() {
		return result;
	}
	public void setResult(ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> result) {
		this.result = result;
	}
}
