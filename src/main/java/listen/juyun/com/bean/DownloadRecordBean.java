/*
 * Holds the download records of one reply. Each ListBean keeps the server's parent, title, summary
 * and url read-only, while show and selected are changed by the screen through their setters.
 */
package listen.juyun.com.bean;

import java.util.List;

/**
 * 下载历史记录 (接口 result 部分)
 */
public class DownloadRecordBean {

    /**
     * Has no initializer, so it is null unless the reply supplies a list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String parent;
        private String title;
        private String summary;
        private String url;
        /**
         * 删除模式下的显示/选中状态, 只在本地使用
         */
        private boolean show;
        /**
         * Separate from show: a row can show its checkbox without being ticked, and both start
         * false.
         */
        private boolean selected;

        public String getParent() {
            return parent;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getUrl() {
            return url;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
