/*
 * Model of the listen home page parsed by Gson, whose field names, channel_id included, must match
 * the JSON keys exactly. Each list getter returns the parsed list itself, or null when its key is
 * absent, so callers own the null check.
 */
package listen.juyun.com.listen.bean;

import java.util.List;

/**
 * The listen home page as the server gives it (filled by Gson): the banner, the channel buttons
 * and the sections, each with its top items.
 */
public class ListenHomeBean {
    /**
     * Banner entries; each has the same id, name, url and photo as a section item because
     * CarouselBean inherits them from TopBean.
     */
    private List<CarouselBean> carousel;
    private List<ChannelBean> channel;
    private List<ListBean> list;

    public List<CarouselBean> getCarousel() {
        return carousel;
    }

    public List<ChannelBean> getChannel() {
        return channel;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** A banner page: it opens the same kind of item as a section's entries. */
    public static class CarouselBean extends ListBean.TopBean {
    }

    /** A channel button: opens the channel's list. */
    public static class ChannelBean {
        private String channel_id;
        private String name;
        private String photo;

        public String getChannel_id() {
            return channel_id;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }
    }

    /** A section: its channel, its name and the items shown in its grid. */
    public static class ListBean {
        private String channel_id;
        private String name;
        /**
         * The entries drawn in this section's grid, in the order the server sends them.
         */
        private List<TopBean> top;

        public String getChannel_id() {
            return channel_id;
        }

        public String getName() {
            return name;
        }

        public List<TopBean> getTop() {
            return top;
        }

        /** An item that opens the playing screen: its id, name, detail url and cover. */
        public static class TopBean {
            /**
             * Kept as the string the server sends; nothing here parses it into a number.
             */
            private String id;
            private String name;
            private String url;
            private String photo;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public String getPhoto() {
                return photo;
            }
        }
    }
}
