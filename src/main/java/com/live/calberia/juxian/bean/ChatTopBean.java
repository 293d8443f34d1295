/*
 * Carries the first eleven message fields of ChatBean through a Parcel. It has no getters, setters
 * or Gson helpers, so values only enter and leave through the Parcel constructor and
 * writeToParcel, which use the same order.
 */
package com.live.calberia.juxian.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatTopBean implements Parcelable {


    /**
     * id : 20
     * host : 0
     * host_name :
     * user_logo :
     * user_name :
     * date : 2017-07-24
     * time : 03:15
     * msg_content : aaaaa
     * is_reward : 0
     * is_luck : 0
     * type : 0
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
     * Reads three ints' worth of header, five strings, then three ints. This must stay in step
     * with writeToParcel below.
     */
    protected ChatTopBean(Parcel in) {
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
    }

    public static final Creator<ChatTopBean> CREATOR = new Creator<ChatTopBean>() {
        @Override
        public ChatTopBean createFromParcel(Parcel in) {
            return new ChatTopBean(in);
        }

        @Override
        public ChatTopBean[] newArray(int size) {
            return new ChatTopBean[size];
        }
    };

    /**
     * Writes in the same order the constructor reads.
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
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
