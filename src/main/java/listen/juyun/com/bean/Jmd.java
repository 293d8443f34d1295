/*
 * Models a schedule as days, each holding its programme entries. Title, starttime and endtime stay
 * the text the data gives and are never parsed here; playing is the one field code changes,
 * through setPlaying, and it starts false.
 */
package listen.juyun.com.bean;

import java.util.ArrayList;

/**
 * 节目单: 按天分组 (list), 每天的节目 (epg)
 */
public class Jmd {

    private ArrayList<JmdBean> list;

    public ArrayList<JmdBean> getList() {
        return list;
    }

    public static class JmdBean {
        private String title;
        private ArrayList<Epg> epg;

        public String getTitle() {
            return title;
        }

        public ArrayList<Epg> getEpg() {
            return epg;
        }
    }

    public static class Epg {
        private String title;
        private String starttime;
        private String endtime;
        /**
         * 正在回看的节目, 只在本地使用
         */
        private boolean playing;

        public String getTitle() {
            return title;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public boolean isPlaying() {
            return playing;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }
    }
}
