/*
 * Holds one status record parsed from JSON by Gson, matching the JSON keys to the field names. It
 * also carries that record between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must use the same order: five ints, a string, seven ints, then a string.
 */
package com.live.calberia.juxian.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ActInfoBean implements Parcelable {
    /**
     * status : 1
     * reward_number : 0
     * online : 0
     * message : 0
     * vote : 0
     * live_state : none
     * mes_id : 0
     * host_id : 0
     * mes_toptime : 0
     * host_toptime : 0
     * state : 1
     * s2 : 0
     * isChat : 1
     * address :
     */

    private int status;
    private int reward_number;
    private int online;
    private int message;
    private int vote;
    private String live_state;
    private int mes_id;
    private int host_id;
    private int mes_toptime;
    private int host_toptime;
    private int state;//当前直播的场次号
    private int s2;
    private int isChat;
    private String address;

    /**
     * Gson does not call this constructor; it allocates instances itself and fills the fields.
     * Reading in any order other than writeToParcel's shifts every later field.
     */
    protected ActInfoBean(Parcel in) {
        status = in.readInt();
        reward_number = in.readInt();
        online = in.readInt();
        message = in.readInt();
        vote = in.readInt();
        live_state = in.readString();
        mes_id = in.readInt();
        host_id = in.readInt();
        mes_toptime = in.readInt();
        host_toptime = in.readInt();
        state = in.readInt();
        s2 = in.readInt();
        isChat = in.readInt();
        address = in.readString();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getReward_number() {
        return reward_number;
    }

    public void setReward_number(int reward_number) {
        this.reward_number = reward_number;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }

    public String getLive_state() {
        return live_state;
    }

    public void setLive_state(String live_state) {
        this.live_state = live_state;
    }

    public int getMes_id() {
        return mes_id;
    }

    public void setMes_id(int mes_id) {
        this.mes_id = mes_id;
    }

    public int getHost_id() {
        return host_id;
    }

    public void setHost_id(int host_id) {
        this.host_id = host_id;
    }

    public int getMes_toptime() {
        return mes_toptime;
    }

    public void setMes_toptime(int mes_toptime) {
        this.mes_toptime = mes_toptime;
    }

    public int getHost_toptime() {
        return host_toptime;
    }

    public void setHost_toptime(int host_toptime) {
        this.host_toptime = host_toptime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getS2() {
        return s2;
    }

    public void setS2(int s2) {
        this.s2 = s2;
    }

    public int getIsChat() {
        return isChat;
    }

    public void setIsChat(int isChat) {
        this.isChat = isChat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns 0 because the record holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null, and readString returns it as null, so live_state and address may
     * be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeInt(reward_number);
        dest.writeInt(online);
        dest.writeInt(message);
        dest.writeInt(vote);
        dest.writeString(live_state);
        dest.writeInt(mes_id);
        dest.writeInt(host_id);
        dest.writeInt(mes_toptime);
        dest.writeInt(host_toptime);
        dest.writeInt(state);
        dest.writeInt(s2);
        dest.writeInt(isChat);
        dest.writeString(address);
    }

    /**
     * Android finds this static field by its exact name when rebuilding the object from a Parcel.
     */
    public static final Creator<ActInfoBean> CREATOR = new Creator<ActInfoBean>() {
        @Override
        public ActInfoBean createFromParcel(Parcel in) {
            return new ActInfoBean(in);
        }

        @Override
        public ActInfoBean[] newArray(int size) {
            return new ActInfoBean[size];
        }
    };

    /**
     * Gson throws JsonSyntaxException on malformed input. Keys with no matching field are ignored,
     * and missing keys leave ints at 0 and strings null.
     */
    public static ActInfoBean objectFromData(String str) {

        return new Gson().fromJson(str, ActInfoBean.class);
    }

    /**
     * The anonymous TypeToken subclass keeps the ArrayList<ActInfoBean> type that erasure would
     * drop. The input must be a JSON array.
     */
    public static List<ActInfoBean> arrayCircleBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<ActInfoBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Wraps string fields in single quotes, so a null prints as 'null'.
     */
    @Override
    public String toString() {
        return "ActInfoBean{" +
                "status=" + status +
                ", reward_number=" + reward_number +
                ", online=" + online +
                ", message=" + message +
                ", vote=" + vote +
                ", live_state='" + live_state + '\'' +
                ", mes_id=" + mes_id +
                ", host_id=" + host_id +
                ", mes_toptime=" + mes_toptime +
                ", host_toptime=" + host_toptime +
                ", state=" + state +
                ", s2=" + s2 +
                ", isChat=" + isChat +
                ", address='" + address + '\'' +
                '}';
    }
}
