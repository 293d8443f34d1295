/*
 * Holds one chat message parsed by Gson from JSON and passed between components as a Parcelable.
 * The parcel holds all seventeen fields, including top. The two booleans are written as one byte
 * each (1 or 0) and read back as non-zero. ChatUserBean.ListBean holds lists of these, which Gson
 * fills through the same field names.
 */
package com.live.calberia.juxian.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ChatBean implements Parcelable {
    /**
     * id : 5
     * host : 0
     * host_name :
     * user_logo :
     * user_name :
     * date : 2017-07-13
     * time : 08:05
     * msg_content : 四川的法拉就爱上了
     * is_reward : 0
     * is_luck : 0
     * type : 0
     * is_reply : true
     * reply_msg : 屏蔽等了发
     * reply_user_name : 料理
     */

    private int id;
    private int host;
    private String host_name;
    private String user_logo;
    private String user_name;
    private String date;
    private String time;
    private String msg_content;
    private int is_reward;
    private int is_luck;
    private int type;
    /**
     * The getter is named is_reply() rather than isIs_reply(). Gson works on fields, so the getter
     * name does not affect parsing.
     */
    private boolean is_reply;
    private String reply_msg;
    private String reply_user_name;
    private int red_pack_id;  //红包的id
    private String sponsor;  //赞助商名称

    private String packUrl;//红包文件地址

    /**
     * top defaults to false and only becomes true through setTop, a parcel byte of 1, or a JSON
     * key "top" set to true.
     */
    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /**
     * Reads fields in writeToParcel order. top comes last even though it is declared further down.
     */
    protected ChatBean(Parcel in) {
        id = in.readInt();
        host = in.readInt();
        host_name = in.readString();
        user_logo = in.readString();
        user_name = in.readString();
        date = in.readString();
        time = in.readString();
        msg_content = in.readString();
        is_reward = in.readInt();
        is_luck = in.readInt();
        type = in.readInt();
        // Any non-zero byte reads as true, matching the 1 written for true.
        is_reply = in.readByte() != 0;
        reply_msg = in.readString();
        reply_user_name = in.readString();
        red_pack_id = in.readInt();
        sponsor = in.readString();
        packUrl = in.readString();
        top = in.readByte() != 0;
    }

    private boolean top = false;//是否是置顶消息

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHost() {
        return host;
    }

    public void setHost(int host) {
        this.host = host;
    }

    public String getHost_name() {
        return host_name;
    }

    public void setHost_name(String host_name) {
        this.host_name = host_name;
    }

    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public int getIs_reward() {
        return is_reward;
    }

    public void setIs_reward(int is_reward) {
        this.is_reward = is_reward;
    }

    public int getIs_luck() {
        return is_luck;
    }

    public void setIs_luck(int is_luck) {
        this.is_luck = is_luck;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean is_reply() {
        return is_reply;
    }

    public void setIs_reply(boolean is_reply) {
        this.is_reply = is_reply;
    }

    public String getReply_msg() {
        return reply_msg;
    }

    public void setReply_msg(String reply_msg) {
        this.reply_msg = reply_msg;
    }

    public String getReply_user_name() {
        return reply_user_name;
    }

    public void setReply_user_name(String reply_user_name) {
        this.reply_user_name = reply_user_name;
    }

    public int getRed_pack_id() {
        return red_pack_id;
    }

    public void setRed_pack_id(int red_pack_id) {
        this.red_pack_id = red_pack_id;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getPackUrl() {
        return packUrl;
    }

    public void setPackUrl(String packUrl) {
        this.packUrl = packUrl;
    }

    /**
     * Field names map straight to JSON keys, for example msg_content and red_pack_id.
     */
    public static ChatBean objectFromData(String str) {

        return new Gson().fromJson(str, ChatBean.class);
    }

    /**
     * Expects a top-level JSON array of messages.
     */
    public static List<ChatBean> arrayCircleBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<ChatBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Changing the field order here requires the same change in the Parcel constructor, or later
     * fields read wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(host);
        dest.writeString(host_name);
        dest.writeString(user_logo);
        dest.writeString(user_name);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(msg_content);
        dest.writeInt(is_reward);
        dest.writeInt(is_luck);
        dest.writeInt(type);
        // Parcel in this API level has no boolean writer for a single value, so a byte stands in
        // for it.
        dest.writeByte((byte) (is_reply ? 1 : 0));
        dest.writeString(reply_msg);
        dest.writeString(reply_user_name);
        dest.writeInt(red_pack_id);
        dest.writeString(sponsor);
        dest.writeString(packUrl);
        dest.writeByte((byte) (top ? 1 : 0));
    }

    public static final Creator<ChatBean> CREATOR = new Creator<ChatBean>() {
        @Override
        public ChatBean createFromParcel(Parcel in) {
            return new ChatBean(in);
        }

        @Override
        public ChatBean[] newArray(int size) {
            return new ChatBean[size];
        }
    };
}
