/*
 * Carries the NewsBean the comment page switches to; it is stored as given, null included.
 */
package tide.juyun.com.bean.event;

import listen.juyun.com.bean.NewsBean;

/**
 * 评论页切换到另一条内容
 */
public class CommentEvent {

    private NewsBean bean;

    public CommentEvent(NewsBean bean) {
        this.bean = bean;
    }

    public NewsBean getBean() {
        return bean;
    }
}
