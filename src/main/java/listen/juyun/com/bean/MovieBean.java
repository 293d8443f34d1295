/*
 * Describes one film or series: objectFromData fills it from JSON with Gson, and Parcelable lets
 * the whole object, episodes and actors included, travel in an Intent or Bundle. A Parcel is read
 * back by position, so writeToParcel and the Parcel constructor must handle the fields in the same
 * order; a new field has to be added to both at the same place. The nested EpisodesBean and
 * actorBean follow the same pattern, and their CREATORs are what the outer class uses to rebuild
 * its two lists.
 */
package listen.juyun.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * 影视详情: 选集 (episodes) 和演员 (actor); 经 Intent/Bundle 传给评论页
 */
public class MovieBean implements Parcelable {

    private String videoid;
    private String title;
    private String summary;
    private String photo;
    private String shutu;
    private String price;
    private String time;
    private String moviedate;
    private String movietime;
    private String movietype;
    private String videoGenre;
    private String score;
    /**
     * Null when the data has no episodes; writeTypedList writes a null list as a marker that
     * createTypedArrayList turns back into null, so null survives the parcel round trip.
     */
    private List<EpisodesBean> episodes;
    private List<actorBean> actor;

    /**
     * Gson sets fields by matching JSON keys to field names exactly, so a key spelled differently
     * is ignored and its field keeps its default.
     */
    public static MovieBean objectFromData(String str) {
        return new Gson().fromJson(str, MovieBean.class);
    }

    public String getVideoid() {
        return videoid;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getPhoto() {
        return photo;
    }

    public String getShutu() {
        return shutu;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public String getMoviedate() {
        return moviedate;
    }

    public String getMovietime() {
        return movietime;
    }

    public String getMovietype() {
        return movietype;
    }

    public String getVideoGenre() {
        return videoGenre;
    }

    public String getScore() {
        return score;
    }

    public List<EpisodesBean> getEpisodes() {
        return episodes;
    }

    public List<actorBean> getActor() {
        return actor;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    /**
     * Writes the twelve strings and then the two lists in exactly the order the Parcel constructor
     * reads them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoid);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(photo);
        dest.writeString(shutu);
        dest.writeString(price);
        dest.writeString(time);
        dest.writeString(moviedate);
        dest.writeString(movietime);
        dest.writeString(movietype);
        dest.writeString(videoGenre);
        dest.writeString(score);
        // Each element writes itself through its own writeToParcel, so an episode's check flag
        // survives the trip.
        dest.writeTypedList(episodes);
        dest.writeTypedList(actor);
    }

    /** An item known by its id alone, as the comment page takes it. */
    public MovieBean(String videoid) {
        // Every other field stays null, both lists included, so code reading episodes or actor
        // from such an object must allow null.
        this.videoid = videoid;
    }

    /**
     * Reads in exactly the order writeToParcel writes; a mismatch would shift every later value
     * into the wrong field.
     */
    protected MovieBean(Parcel in) {
        videoid = in.readString();
        title = in.readString();
        summary = in.readString();
        photo = in.readString();
        shutu = in.readString();
        price = in.readString();
        time = in.readString();
        moviedate = in.readString();
        movietime = in.readString();
        movietype = in.readString();
        videoGenre = in.readString();
        score = in.readString();
        episodes = in.createTypedArrayList(EpisodesBean.CREATOR);
        actor = in.createTypedArrayList(actorBean.CREATOR);
    }

    /**
     * Lets Android rebuild a MovieBean from a Parcel, as getParcelableExtra and similar calls
     * need; the field must be public, static and named CREATOR.
     */
    public static final Creator<MovieBean> CREATOR = new Creator<MovieBean>() {
        @Override
        public MovieBean createFromParcel(Parcel source) {
            return new MovieBean(source);
        }

        @Override
        public MovieBean[] newArray(int size) {
            return new MovieBean[size];
        }
    };

    /**
     * 一集
     */
    public static class EpisodesBean implements Parcelable {
        private String num;
        private String videoid;
        /**
         * 选中的集, 只在本地使用
         */
        private boolean check;

        public String getNum() {
            return num;
        }

        public String getVideoid() {
            return videoid;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(num);
            dest.writeString(videoid);
            // A boolean goes in as one byte, 1 for true and 0 for false; the read side counts any
            // non-zero byte as true.
            dest.writeByte((byte) (check ? 1 : 0));
        }

        /**
         * Reads num, videoid and check in the order writeToParcel writes them.
         */
        protected EpisodesBean(Parcel in) {
            num = in.readString();
            videoid = in.readString();
            check = in.readByte() != 0;
        }

        /**
         * Used by the outer Parcel constructor, through createTypedArrayList, to rebuild the
         * episode list.
         */
        public static final Creator<EpisodesBean> CREATOR = new Creator<EpisodesBean>() {
            @Override
            public EpisodesBean createFromParcel(Parcel source) {
                return new EpisodesBean(source);
            }

            @Override
            public EpisodesBean[] newArray(int size) {
                return new EpisodesBean[size];
            }
        };
    }

    /**
     * 演员
     */
    public static class actorBean implements Parcelable {
        /**
         * Name, avatar and role only come in with the data; there are no setters.
         */
        private String name;
        private String avatar;
        private String role;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRole() {
            return role;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same three fields, in the same order the Parcel constructor reads them.
            dest.writeString(name);
            dest.writeString(avatar);
            dest.writeString(role);
        }

        protected actorBean(Parcel in) {
            name = in.readString();
            avatar = in.readString();
            role = in.readString();
        }

        /**
         * Used by the outer Parcel constructor to rebuild the actor list.
         */
        public static final Creator<actorBean> CREATOR = new Creator<actorBean>() {
            @Override
            public actorBean createFromParcel(Parcel source) {
                return new actorBean(source);
            }

            @Override
            public actorBean[] newArray(int size) {
                return new actorBean[size];
            }
        };
    }
}
