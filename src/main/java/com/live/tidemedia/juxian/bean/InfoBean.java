/*
 * Holds data only: each getter returns what Gson set, which is null for a missing object or text
 * and 0 for a missing number. The server's flags are text in some fields and numbers in others.
 * Callers compare type, display and the show fields as strings, and the Narr and Menu fields as
 * ints.
 */
package com.live.tidemedia.juxian.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * An activity of the live room: its texts, cover, stream, which parts it has and its tab titles and
 * menus, read from JSON with Gson.
 */
public class InfoBean {
    private String name;
    private String title;
    private String summary;
    private String is_show;
    /** "4" is an audio activity. */
    private String type;
    private String coverpicture;
    /** "1" shows the video clip list. */
    private String display;
    private int online;
    private String show_video;
    private String show_view;
    private String stream;
    private String address;
    /**
     * null when the answer has no narr object, so callers check it before reading the switches.
     */
    private Narr narr;
    private ListBean list;
    /**
     * null when the answer lists no menus.
     */
    private List<Menu> menu;

    public static InfoBean objectFromData(String str) {
        // Field names such as is_show and title_custom1 are the JSON keys themselves; renaming a
        // field stops it from being read.
        return new Gson().fromJson(str, InfoBean.class);
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getIs_show() {
        return is_show;
    }

    public String getType() {
        return type;
    }

    public String getCoverpicture() {
        return coverpicture;
    }

    public String getDisplay() {
        return display;
    }

    public int getOnline() {
        return online;
    }

    public String getShow_video() {
        return show_video;
    }

    public String getShow_view() {
        return show_view;
    }

    public String getStream() {
        return stream;
    }

    public String getAddress() {
        return address;
    }

    public Narr getNarr() {
        return narr;
    }

    public ListBean getList() {
        return list;
    }

    public List<Menu> getMenu() {
        return menu;
    }

    /** Which parts the room has: 1 is on. */
    public static class Narr {
        /**
         * A switch missing from the JSON reads 0, the same as off.
         */
        private int chat;
        private int luck;
        private int vote;
        private int pic;
        private int reward;

        public int getChat() {
            return chat;
        }

        public int getLuck() {
            return luck;
        }

        public int getVote() {
            return vote;
        }

        public int getPic() {
            return pic;
        }

        public int getReward() {
            return reward;
        }
    }

    /** The titles of the room's tabs. */
    public static class ListBean {
        private String number;
        private String title_introduce;
        private String title_chat;
        private String title_dynamic;
        private String title_custom1;

        public String getNumber() {
            return number;
        }

        public String getTitle_introduce() {
            return title_introduce;
        }

        public String getTitle_chat() {
            return title_chat;
        }

        public String getTitle_dynamic() {
            return title_dynamic;
        }

        public String getTitle_custom1() {
            return title_custom1;
        }
    }

    /** A menu of the room: a page (content_type 1: url, else the inline content). */
    public static class Menu {
        private String name;
        private int type;
        private String url;
        private String content;
        /**
         * 0 when absent, which is not 1, so a menu without content_type is shown from its inline
         * content.
         */
        private int content_type;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public int getContent_type() {
            return content_type;
        }
    }
}
