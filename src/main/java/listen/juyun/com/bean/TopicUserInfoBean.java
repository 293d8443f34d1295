/*
 * Adds one public CommunityListItemBean result to the fields inherited from ResultBean.
 */
package listen.juyun.com.bean;

public class TopicUserInfoBean extends ResultBean {
    public CommunityListItemBean result;
}
