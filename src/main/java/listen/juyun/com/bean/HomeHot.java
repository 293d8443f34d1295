/*
 * Holds one home-feed entry as a plain data object that Gson fills from JSON by field name. The
 * same object can also pass between Android components as a Parcelable or through Java
 * serialization. The two static helpers turn a JSON object or array string into instances.
 * writeToParcel and the Parcel constructor form a pair, and CREATOR connects that constructor to
 * the platform. Nested ListChannel and Column records hold the entry's two sub-lists.
 */
package listen.juyun.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The two forms are independent: the parcel form is exactly what writeToParcel writes, while Java
 * serialization covers every non-transient field, including the nested lists.
 */
public class HomeHot implements Parcelable, Serializable {
    private String type;
    /**
     * Filled from the JSON key list_channel and left null when that key is absent. After a parcel
     * round trip it is always a list, possibly empty.
     */
    private List<ListChannel> list_channel;
    private int number;
    private int contentID;
    private String title;
    private String summary;
    private String photo;
    private String contentUrl;
    private String pictype;
    /**
     * The field name starts with a capital, so Gson matches only the JSON key Item_type spelled
     * exactly this way.
     */
    private int Item_type;
    private boolean video;
    private String photo2;
    private String photo3;
    private String more;

    public void setRecommenttext(String recommenttext) {
        this.recommenttext = recommenttext;
    }

    public void setRecommenttype(String recommenttype) {
        this.recommenttype = recommenttype;
    }

    public String getRecommenttext() {
        return recommenttext;
    }

    public String getRecommenttype() {
        return recommenttype;
    }

    private String recommenttext;
    private String recommenttype;
    private String channel;
    /**
     * Follows the same null-versus-empty rule as list_channel: null when missing from JSON, always
     * a list after unparcelling.
     */
    private List<Column> column;

    @Override
    public String toString() {
        // The photo field is printed under the label jushi_photo; the label is only text and plays
        // no part in JSON mapping.
        return "HomeHot{" +
                "type='" + type + '\'' +
                ", list_channel=" + list_channel +
                ", number=" + number +
                ", contentID=" + contentID +
                ", title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                ", jushi_photo='" + photo + '\'' +
                ", contentUrl='" + contentUrl + '\'' +
                ", pictype='" + pictype + '\'' +
                ", Item_type=" + Item_type +
                ", video=" + video +
                ", photo2='" + photo2 + '\'' +
                ", photo3='" + photo3 + '\'' +
                ", more='" + more + '\'' +
                ", recommenttext='" + recommenttext + '\'' +
                ", recommenttype='" + recommenttype + '\'' +
                ", channel='" + channel + '\'' +
                ", column=" + column +
                '}';
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getMore() {
        return more;
    }

    /**
     * 将json字符串解析为实体类数据
     *
     * @param str
     * @return
     */
    public static HomeHot objectFromData(String str) {

        // Gson creates the object and sets its fields by reflection, matching JSON keys to field
        // names. Unknown keys are ignored, missing ones keep Java defaults (null, 0, false), and
        // malformed JSON throws JsonSyntaxException.
        return new Gson().fromJson(str, HomeHot.class);
    }


    /**
     * 将json字符串解析为实体类集合
     *
     * @param str
     * @return
     */
    public static List<HomeHot> arrayHomeHotFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic argument ArrayList<HomeHot> at run
        // time. With only ArrayList.class, Gson would fill the list with its own map objects
        // instead of HomeHot instances.
        Type listType = new TypeToken<ArrayList<HomeHot>>() {
        }.getType();

        // For example, [{"title":"a"},{"title":"b"}] yields a two-element list whose HomeHot
        // objects have titles a and b.
        return new Gson().fromJson(str, listType);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ListChannel> getList_channel() {
        return list_channel;
    }

    public void setList_channel(List<ListChannel> list_channel) {
        this.list_channel = list_channel;
    }

    public String getPhoto3() {
        return photo3;
    }

    public void setPhoto3(String photo3) {
        this.photo3 = photo3;
    }

    public String getPhoto2() {
        return photo2;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getContentID() {
        return contentID;
    }

    public void setContentID(int contentID) {
        this.contentID = contentID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getPictype() {
        return pictype;
    }

    public void setPictype(String pictype) {
        this.pictype = pictype;
    }

    public int getItem_type() {
        return Item_type;
    }

    public void setItem_type(int Item_type) {
        this.Item_type = Item_type;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public List<Column> getColumn() {
        return column;
    }

    public void setColumn(List<Column> column) {
        this.column = column;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Only the fields written here survive a parcel round trip. The order and types must match the Parcel
     * constructor exactly, or every later read is shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        // writeList writes the element count and then each element. ListChannel is Serializable
        // rather than Parcelable, so each element goes through Java serialization, which also
        // serializes the enclosing HomeHot it refers to.
        dest.writeList(this.list_channel);
        dest.writeInt(this.number);
        dest.writeInt(this.contentID);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.photo);
        dest.writeString(this.contentUrl);
        dest.writeString(this.pictype);
        dest.writeInt(this.Item_type);
        // The flag is stored as a single byte, 1 for true and 0 for false; the constructor reads
        // any nonzero byte as true.
        dest.writeByte(this.video ? (byte) 1 : (byte) 0);
        // channel and column are written right after video and before photo2, which is not
        // declaration order; the constructor reads them at this same position.
        dest.writeString(this.channel);
        dest.writeList(this.column);
        dest.writeString(this.photo2);
        dest.writeString(this.photo3);
        dest.writeString(this.more);
        dest.writeString(this.recommenttext);
        dest.writeString(this.recommenttype);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this empty
     * one is restated for code that builds a blank entry and for Gson to instantiate through.
     */
    public HomeHot() {
    }

    protected HomeHot(Parcel in) {
        this.type = in.readString();
        // A fresh list is created before readList fills it, so list_channel is non-null after
        // unparcelling even if it was null when written. The ListChannel class loader lets the
        // serialized elements resolve their class.
        this.list_channel = new ArrayList<ListChannel>();
        in.readList(this.list_channel, ListChannel.class.getClassLoader());
        this.number = in.readInt();
        this.contentID = in.readInt();
        this.title = in.readString();
        this.summary = in.readString();
        this.photo = in.readString();
        this.contentUrl = in.readString();
        this.pictype = in.readString();
        this.Item_type = in.readInt();
        this.video = in.readByte() != 0;
        this.channel = in.readString();
        this.column = new ArrayList<Column>();
        in.readList(this.column,Column.class.getClassLoader());
        this.photo2 = in.readString();
        this.photo3 = in.readString();
        this.more = in.readString();
        this.recommenttext = in.readString();
        this.recommenttype = in.readString();
    }

    /**
     * Android looks up this public static field by the exact name CREATOR to rebuild HomeHot
     * objects from a parcel, so the name cannot change.
     */
    public static final Parcelable.Creator<HomeHot> CREATOR = new Parcelable.Creator<HomeHot>() {
        @Override
        public HomeHot createFromParcel(Parcel source) {
            return new HomeHot(source);
        }

        @Override
        public HomeHot[] newArray(int size) {
            // Returns an array of nulls of the requested length for the platform to fill when
            // reading typed arrays.
            return new HomeHot[size];
        }
    };

    /**
     * Non-static inner class, so every instance carries a hidden reference to a HomeHot and is
     * created as outer.new ListChannel(). It repeats a subset of the parent's fields and adds
     * pagetype.
     */
    public class ListChannel implements Serializable {
        private int number;

        @Override
        public String toString() {
            return "ListChannel{" +
                    "number=" + number +
                    ", contentID=" + contentID +
                    ", summary='" + summary + '\'' +
                    ", title='" + title + '\'' +
                    ", jushi_photo='" + photo + '\'' +
                    ", video=" + video +
                    ", contentUrl='" + contentUrl + '\'' +
                    ", Item_type=" + Item_type +
                    ", recommenttext='" + recommenttext + '\'' +
                    ", recommenttype='" + recommenttype + '\'' +
                    ", pagetype='" + pagetype + '\'' +
                    '}';
        }

        public void setPagetype(String pagetype) {
            this.pagetype = pagetype;
        }

        public String getPagetype() {
            return pagetype;
        }

        /**
         * There is no setter, so a value reaches this field only through reflective or Java
         * deserialization. toString also leaves it out.
         */
        private String pictype;

        /**
         * This reads the pictype field of this entry.
         */
        public String getPictype() {
            return pictype;
        }

        private int contentID;
        private String summary;
        private String title;
        private String photo;
        private boolean video;
        private String contentUrl;
        private int Item_type;

        public void setRecommenttext(String recommenttext) {
            this.recommenttext = recommenttext;
        }

        public void setRecommenttype(String recommenttype) {
            this.recommenttype = recommenttype;
        }

        private String recommenttext;

        private String recommenttype;
        private String pagetype;
        public String getRecommenttext() {
            return recommenttext;
        }

        public String getRecommenttype() {
            return recommenttype;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getContentID() {
            return contentID;
        }

        public void setContentID(int contentID) {
            this.contentID = contentID;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public boolean isVideo() {
            return video;
        }

        public void setVideo(boolean video) {
            this.video = video;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public int getItem_type() {
            return Item_type;
        }

        public void setItem_type(int Item_type) {
            this.Item_type = Item_type;
        }
    }

    /**
     * Inner record shaped like ListChannel but with listUrl where ListChannel has contentUrl, and
     * without summary, pictype, pagetype or the recommendation fields.
     */
    public class Column implements Serializable {
        private int number;
        private int contentID;
        private String title;
        private String photo;
        private String listUrl;
        private int Item_type;
        private boolean video;

        @Override
        public String toString() {
            return "Column{" +
                    "number=" + number +
                    ", contentID=" + contentID +
                    ", title='" + title + '\'' +
                    ", jushi_photo='" + photo + '\'' +
                    ", listUrl='" + listUrl + '\'' +
                    ", Item_type=" + Item_type +
                    ", video=" + video +
                    '}';
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getContentID() {
            return contentID;
        }

        public void setContentID(int contentID) {
            this.contentID = contentID;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getListUrl() {
            return listUrl;
        }

        public void setListUrl(String listUrl) {
            this.listUrl = listUrl;
        }

        public int getItem_type() {
            return Item_type;
        }

        public void setItem_type(int Item_type) {
            this.Item_type = Item_type;
        }

        public boolean isVideo() {
            return video;
        }

        public void setVideo(boolean video) {
            this.video = video;
        }
    }
}
