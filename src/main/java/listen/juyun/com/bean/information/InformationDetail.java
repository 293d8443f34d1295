/*
 * Nests DataBean and ArticleBean only as a path to TagListBean, the one class with a field: a
 * public name.
 */
package listen.juyun.com.bean.information;

/**
 * 资讯详情 (data.article), 文章的标签 (TagListBean)
 */
public class InformationDetail {

    public static class DataBean {

        public static class ArticleBean {

            public static class TagListBean {
                public String name;
            }
        }
    }
}
