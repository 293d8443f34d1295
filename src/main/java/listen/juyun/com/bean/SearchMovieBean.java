/*
 * Holds one movie search result, built either from JSON text by Gson or from an Android Parcel
 * when passed between components. The two static factories parse a single JSON object or a JSON
 * array. The Parcel constructor and writeToParcel must move the same fields in the same order. The
 * getters and setters only read and replace fields.
 */
package listen.juyun.com.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SearchMovieBean implements Parcelable {

    private String hengtu;
    private int area;
    private int year;
    private String pcurl;
    private String playnum;
    private int contentid;
    private String photo;
    private String appurl;
    private String title;
    private String videoGenre;
    private String actor;
    private String score;
    private String wapurl;
    /**
     * Gson's default naming matches JSON keys to field names exactly, so this field is filled only
     * from a key spelled "Summary" with a capital S; a lower-case "summary" key would leave it
     * null.
     */
    private String Summary;
    private int movietype;

    /**
     * Reads values in exactly the order writeToParcel writes them, which is not declaration order:
     * area and year come first and hengtu third. A new field needs a read here and a write there
     * at the same position, or every later value lands in the wrong field.
     */
    protected SearchMovieBean(Parcel in) {
        area = in.readInt();
        year = in.readInt();
        hengtu = in.readString();
        pcurl = in.readString();
        playnum = in.readString();
        contentid = in.readInt();
        photo = in.readString();
        appurl = in.readString();
        title = in.readString();
        videoGenre = in.readString();
        actor = in.readString();
        score = in.readString();
        wapurl = in.readString();
        Summary = in.readString();
        movietype = in.readInt();
    }

    /**
     * Writes four ints and eleven strings in the fixed order the Parcel constructor expects; flags
     * is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(area);
        dest.writeInt(year);
        dest.writeString(hengtu);
        dest.writeString(pcurl);
        dest.writeString(playnum);
        dest.writeInt(contentid);
        dest.writeString(photo);
        dest.writeString(appurl);
        dest.writeString(title);
        dest.writeString(videoGenre);
        dest.writeString(actor);
        dest.writeString(score);
        dest.writeString(wapurl);
        dest.writeString(Summary);
        dest.writeInt(movietype);
    }

    /**
     * Returns 0 because no field is a file descriptor, which is the only special content this
     * value reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances; createFromParcel
     * delegates to the protected constructor, and newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<SearchMovieBean> CREATOR = new Creator<SearchMovieBean>() {
        @Override
        public SearchMovieBean createFromParcel(Parcel in) {
            return new SearchMovieBean(in);
        }

        @Override
        public SearchMovieBean[] newArray(int size) {
            return new SearchMovieBean[size];
        }
    };

    /**
     * Parses one JSON object with a fresh Gson instance; keys that match no field are skipped,
     * absent keys leave fields null or 0, and malformed text makes Gson throw.
     */
    public static SearchMovieBean objectFromData(String str) {

        return new Gson().fromJson(str, SearchMovieBean.class);
    }

    public static List<SearchMovieBean> arraySearchMovieBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the full ArrayList<SearchMovieBean> type despite
        // erasure, so Gson builds SearchMovieBean elements instead of generic maps; the input must
        // be a JSON array.
        Type listType = new TypeToken<ArrayList<SearchMovieBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getHengtu() {
        return hengtu;
    }

    public void setHengtu(String hengtu) {
        this.hengtu = hengtu;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getPcurl() {
        return pcurl;
    }

    public void setPcurl(String pcurl) {
        this.pcurl = pcurl;
    }

    public String getPlaynum() {
        return playnum;
    }

    public void setPlaynum(String playnum) {
        this.playnum = playnum;
    }

    public int getContentid() {
        return contentid;
    }

    public void setContentid(int contentid) {
        this.contentid = contentid;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getAppurl() {
        return appurl;
    }

    public void setAppurl(String appurl) {
        this.appurl = appurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoGenre() {
        return videoGenre;
    }

    public void setVideoGenre(String videoGenre) {
        this.videoGenre = videoGenre;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getWapurl() {
        return wapurl;
    }

    public void setWapurl(String wapurl) {
        this.wapurl = wapurl;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public int getMovietype() {
        return movietype;
    }

    public void setMovietype(int movietype) {
        this.movietype = movietype;
    }
}
