/*
 * Holds a JSON record parsed by Gson, with a few scalar fields, a list of ListBean entries and a
 * sort list of strings. It can travel in a Parcel, but only state, s1, s2, live_state, set_y and
 * sort are written and read back in that order. list is left out of the Parcel, so a copy rebuilt
 * from a Parcel has list null.
 */
package com.live.calberia.juxian.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AdListBean implements Parcelable {
    /**
     * state : 1
     * s1 : 0
     * s2 : 0
     */

    private int state;
    private String s1;
    private String s2;
    /**
     * An int here, unlike the String live_state in ActInfoBean, so JSON for this record must give
     * it as a number.
     */
    private int live_state;
    private int set_y;
    /**
     * is_show : 0
     * url :
     * Photo : 1.jpg
     * type : 1
     * Summary : null
     */

    private List<ListBean> list;
    /**
     * createStringArrayList in the constructor pairs with writeStringList, and a null list comes
     * back as null.
     */
    private List<String> sort;

    /**
     * Has the same order as writeToParcel. The list field is not read.
     */
    protected AdListBean(Parcel in) {
        state = in.readInt();
        s1 = in.readString();
        s2 = in.readString();
        live_state = in.readInt();
        set_y = in.readInt();
        sort = in.createStringArrayList();
    }


    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getS1() {
        return s1;
    }

    public void setS1(String s1) {
        this.s1 = s1;
    }

    public String getS2() {
        return s2;
    }

    public void setS2(String s2) {
        this.s2 = s2;
    }

    public int getLive_state() {
        return live_state;
    }

    public void setLive_state(int live_state) {
        this.live_state = live_state;
    }

    public int getSet_y() {
        return set_y;
    }

    public void setSet_y(int set_y) {
        this.set_y = set_y;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<String> getSort() {
        return sort;
    }

    public void setSort(List<String> sort) {
        this.sort = sort;
    }


    /**
     * Not Parcelable; Gson fills it straight from the objects in the JSON list array.
     */
    public static class ListBean {
        private String is_show;
        private String url;
        private String Photo;
        private String type;
        /**
         * Typed Object, so Gson keeps a JSON null as null, turns a JSON object into a map, and
         * turns a number into a Double.
         */
        private Object Summary;

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Object getSummary() {
            return Summary;
        }

        public void setSummary(Object Summary) {
            this.Summary = Summary;
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "is_show='" + is_show + '\'' +
                    ", url='" + url + '\'' +
                    ", Photo='" + Photo + '\'' +
                    ", type='" + type + '\'' +
                    ", Summary=" + Summary +
                    '}';
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six values. Adding a field means changing both this method and the constructor in the
     * same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
        dest.writeString(s1);
        dest.writeString(s2);
        dest.writeInt(live_state);
        dest.writeInt(set_y);
        dest.writeStringList(sort);
    }

    public static final Creator<AdListBean> CREATOR = new Creator<AdListBean>() {
        @Override
        public AdListBean createFromParcel(Parcel in) {
            return new AdListBean(in);
        }

        @Override
        public AdListBean[] newArray(int size) {
            return new AdListBean[size];
        }
    };

    /**
     * Used when the input is a single JSON object. Field names must match the JSON keys exactly,
     * including the capitalised Photo and Summary.
     */
    public static AdListBean objectFromData(String str){

        return new Gson().fromJson(str,AdListBean.class);
    }

    /**
     * Expects a top-level JSON array of records.
     */
    public static List<AdListBean> arrayCircleBeanFromData(String str){

        Type listType = new TypeToken<ArrayList<AdListBean>>(){}.getType();

        return new Gson().fromJson(str,listType);
    }
}
