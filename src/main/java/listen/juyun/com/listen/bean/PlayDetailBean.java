/*
 * Model of a play detail parsed by Gson, whose episodes can also travel between Android components
 * as Parcelables. Gson fills only the server fields; the Parcel path copies every field, the two
 * phone-side flags included, so an episode list handed to another screen keeps its highlight and
 * its download ticks.
 */
package listen.juyun.com.listen.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A book or album as the server's play detail gives it (filled by Gson): its name, summary,
 * author, cover and the list of its episodes.
 */
public class PlayDetailBean {
    private String name;
    private String summary;
    private String author;
    private String photo;
    /**
     * The episodes in server order; null when the JSON has no list key.
     */
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getAuthor() {
        return author;
    }

    public String getPhoto() {
        return photo;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One episode. isPlay (the queue's highlight) and check (ticked for download) are set on the
     * phone, not by the server.
     */
    public static class ListBean implements Parcelable {
        private String id;
        private String name;
        private String url;
        private String price;
        private boolean isPlay;
        private boolean check;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getPrice() {
            return price;
        }

        public boolean getIsPlay() {
            return isPlay;
        }

        public void setIsPlay(boolean isPlay) {
            this.isPlay = isPlay;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        @Override
        public int describeContents() {
            // 0: no file descriptors are written into the Parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the read order in createFromParcel exactly, since a
            // Parcel carries no field names; a new field has to go in at the same position in
            // both.
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(url);
            dest.writeString(price);
            // Each boolean travels as one byte, 1 or 0, and is read back as true for any non-zero
            // byte.
            dest.writeByte((byte) (isPlay ? 1 : 0));
            dest.writeByte((byte) (check ? 1 : 0));
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                ListBean bean = new ListBean();
                bean.id = in.readString();
                bean.name = in.readString();
                bean.url = in.readString();
                bean.price = in.readString();
                bean.isPlay = in.readByte() != 0;
                bean.check = in.readByte() != 0;
                return bean;
            }

            @Override
            public ListBean[] newArray(int size) {
                // Required by the Parcelable contract so typed arrays of episodes can be built.
                return new ListBean[size];
            }
        };
    }
}
