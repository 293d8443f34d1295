/*
 * Gson fills the fields by their names, so each field name must match its JSON key; a key that is
 * missing leaves null or 0. A page holds two lists of the same post type, pinned and ordinary. The
 * pinned flag exists only on the phone, and photos are parcelable so a post's pictures can travel
 * in an intent.
 */
package com.live.tidemedia.juxian.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of an activity's dynamics (posts of its hosts): the pinned ones and the page, and the
 * id to ask the next page from; read from JSON with Gson.
 */
public class DynamicBean {
    private ListBean list;
    /**
     * 0 when the answer has no min_id.
     */
    private int min_id;

    public static DynamicBean objectFromData(String str) {
        // A new Gson is made on every call; malformed JSON makes fromJson throw rather than return
        // a partial bean.
        return new Gson().fromJson(str, DynamicBean.class);
    }

    public ListBean getList() {
        return list;
    }

    public int getMin_id() {
        return min_id;
    }

    public static class ListBean {
        private List<ResultBean> result;
        private List<ResultBean> top;

        public List<ResultBean> getResult() {
            return result;
        }

        public List<ResultBean> getTop() {
            return top;
        }

        public static class ResultBean {
            private String user_logo;
            private String user_name;
            private String host_name;
            private String date;
            private String msg_content;
            /**
             * An ArrayList, not a List, because DynamicPhotosAdapter passes it on as a parcelable
             * array list extra.
             */
            private ArrayList<PhotosBean> photos;
            private VideoBean video;
            /** Pinned; set on the phone for the items of the top list. */
            private transient boolean top;

            public String getUser_logo() {
                return user_logo;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getHost_name() {
                return host_name;
            }

            public String getDate() {
                return date;
            }

            public String getMsg_content() {
                return msg_content;
            }

            public ArrayList<PhotosBean> getPhotos() {
                return photos;
            }

            public VideoBean getVideo() {
                return video;
            }

            public boolean isTop() {
                return top;
            }

            public void setTop(boolean top) {
                this.top = top;
            }

            public static class PhotosBean implements Parcelable {
                private String big;

                protected PhotosBean(Parcel in) {
                    // Reads in the same order writeToParcel writes; a new field has to be added at
                    // the same place in both.
                    big = in.readString();
                }

                public String getBig() {
                    return big;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(big);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Android uses this field to rebuild the photos from a parcel when the image extra
                 * is read back.
                 */
                public static final Creator<PhotosBean> CREATOR = new Creator<PhotosBean>() {
                    @Override
                    public PhotosBean createFromParcel(Parcel in) {
                        return new PhotosBean(in);
                    }

                    @Override
                    public PhotosBean[] newArray(int size) {
                        return new PhotosBean[size];
                    }
                };
            }

            public static class VideoBean {
                private String pic;
                private String url;

                public String getPic() {
                    return pic;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
