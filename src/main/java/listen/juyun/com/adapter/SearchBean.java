/*
 * Models the JSON reply fetched when a search row is tapped: a result object holding photo, id,
 * name, summary, author, url and a list of entries, each with name, url, id, price and ios_price.
 * SearchAdapter reads only the result's id, name and photo. The class extends ResultBean and, as a
 * MultiItemEntity, reports item type 0. The fields declared here have only getters, so their
 * values arrive through Utils.fromJson in SearchAdapter.
 */
package listen.juyun.com.adapter;

import java.io.Serializable;
import java.util.List;

import listen.juyun.com.bean.ResultBean;
import listen.juyun.com.brvahelper.entity.MultiItemEntity;

class SearchBean extends ResultBean implements Serializable, MultiItemEntity{
    private ListBean result;

    public ListBean getResult() {
        return result;
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing SearchBean.
     */
    class ListBean implements Serializable {
        private String photo;
        private String id;
        private String name;
        private String summary;
        private String author;
        private String url;
        private List<UrlBean> list;

        public String getPhoto() {
            return photo;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public String getAuthor() {
            return author;
        }

        public String getUrl() {
            return url;
        }

        public List<UrlBean> getList() {
            return list;
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "photo='" + photo + '\'' +
                    ", id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", summary='" + summary + '\'' +
                    ", author='" + author + '\'' +
                    ", url='" + url + '\'' +
                    ", list=" + list.toArray() +
                    '}';
        }

        /**
         * A priced entry under the result; price and ios_price are kept as strings.
         */
        class UrlBean implements Serializable {

            private String name;
            private String url;
            private String id;
            private String price;
            private String ios_price;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public String getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }

            public String getIos_price() {
                return ios_price;
            }

            @Override
            public String toString() {
                return "UrlBean{" +
                        "name='" + name + '\'' +
                        ", url='" + url + '\'' +
                        ", id='" + id + '\'' +
                        ", price='" + price + '\'' +
                        ", ios_price='" + ios_price + '\'' +
                        '}';
            }
        }
    }

    @Override
    public int getItemType() {
        // Returns constant 0, so every SearchBean reports the same view type.
        return 0;
    }

    @Override
    public String toString() {
        return "SearchBean{" +
                "result=" + result.toString() +
                '}';
    }
}
