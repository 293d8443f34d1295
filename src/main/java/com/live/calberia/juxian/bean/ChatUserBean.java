/*
 * Holds one response page of chat messages from JSON: a status, a message, counts, min_id, and a
 * nested ListBean whose result and top arrays hold ChatBean entries. Gson fills the whole tree.
 * For Parcel transfer, list is stored as a JSON string because ListBean is not Parcelable. The
 * constructor turns that string back into a ListBean.
 */
package com.live.calberia.juxian.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ChatUserBean implements Parcelable {
    /**
     * status : 1
     * message :
     * list : {"result":[{"id":68,"host":0,"host_name":"","user_logo":"","user_name":"","date":"2017-07-13","time":"14:09","msg_content":"呢啊","is_reward":0,"is_luck":0,"type":0,"is_reply":true,"reply_msg":"是大法官的撒","reply_user_name":"你欠"}],"top":[]}
     * num : 1801
     * min_id : 6
     */
    private int status;
    private String message;
    /**
     * Matches the JSON key list, an object with result and top arrays.
     */
    private ListBean list;
    private String num;
    /**
     * Top-level string fields. They are separate from the result and top lists inside ListBean and
     * are filled only if the JSON has top-level keys of those names.
     */
    private String result;
    private String top;
    private int min_id;
    private int num1;

    public static ChatUserBean objectFromData(String str) {

        return new Gson().fromJson(str, ChatUserBean.class);
    }

    public static List<ChatUserBean> arrayCircleBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<ChatUserBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Read order must match writeToParcel: int, five strings (the last is list as JSON), two ints.
     */
    protected ChatUserBean(Parcel in) {
        status = in.readInt();
        message = in.readString();
        num = in.readString();
        result = in.readString();
        top = in.readString();
        String listJson = in.readString();
        // A null string means list was null when written, so no Gson parse is attempted.
        list = listJson == null ? null : new Gson().fromJson(listJson, ListBean.class);
        min_id = in.readInt();
        num1 = in.readInt();
    }

    public static final Creator<ChatUserBean> CREATOR = new Creator<ChatUserBean>() {
        @Override
        public ChatUserBean createFromParcel(Parcel in) {
            return new ChatUserBean(in);
        }

        @Override
        public ChatUserBean[] newArray(int size) {
            return new ChatUserBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(message);
        dest.writeString(num);
        dest.writeString(result);
        dest.writeString(top);
        // Serialises the nested ChatBean lists with Gson. ChatBean fields that Gson writes come
        // back the same way when the constructor parses them.
        dest.writeString(list == null ? null : new Gson().toJson(list));
        dest.writeInt(min_id);
        dest.writeInt(num1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public int getMin_id() {
        return min_id;
    }

    public void setMin_id(int min_id) {
        this.min_id = min_id;
    }

    public int getNum1() {
        return num1;
    }

    public void setNum1(int num1) {
        this.num1 = num1;
    }


    /**
     * The nested result and top arrays. Both are filled by Gson through ChatBean's field names,
     * not through its Parcel code.
     */
    public static class ListBean {
        private List<ChatBean> result;
        private List<ChatBean> top;


        public List<ChatBean> getResult() {
            return result;
        }

        public void setResult(List<ChatBean> result) {
            this.result = result;
        }

        public List<ChatBean> getTop() {
            return top;
        }

        public void setTop(List<ChatBean> top) {
            this.top = top;
        }

    }
}
