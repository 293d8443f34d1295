/*
 * Parses with Gson, through objectFromData, a reply whose list holds the films given to the user;
 * each entry keeps its values as read-only strings.
 */
package listen.juyun.com.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 赠送给我的影片 (list)
 */
public class PrensenterMovieBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static PrensenterMovieBean objectFromData(String str) {
        return new Gson().fromJson(str, PrensenterMovieBean.class);
    }

    public static class ListBean {
        private String title;
        private String url;
        private String photo;
        /**
         * Kept as the text the server sends; nothing here parses or compares it, so any expiry
         * check must parse it first.
         */
        private String expire_date;
        private String formal_name;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getPhoto() {
            return photo;
        }

        public String getExpire_date() {
            return expire_date;
        }

        public String getFormal_name() {
            return formal_name;
        }
    }
}
