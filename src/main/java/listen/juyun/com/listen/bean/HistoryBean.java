/*
 * Holds one page of history or collection entries parsed from JSON; Gson matches field names to
 * keys, and the screen then flips selected and show on each entry while the user edits the list.
 */
package listen.juyun.com.listen.bean;

import java.util.List;

/**
 * A page of the user's listening history or collection as the server gives it (filled by Gson).
 */
public class HistoryBean {
    /**
     * Null when the JSON has no list key, since no default list is set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One book or album; parent is its id. selected (ticked for deletion) and show (tick box shown)
     * are set on the phone.
     */
    public static class ListBean {
        private int parent;
        private String title;
        private String subtitle;
        private String url;
        private String photo;
        /**
         * Both flags start false and change only through their setters, unless the JSON happens to
         * carry keys of the same names.
         */
        private boolean selected;
        private boolean show;

        public int getParent() {
            return parent;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getUrl() {
            return url;
        }

        public String getPhoto() {
            return photo;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
