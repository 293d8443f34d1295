/*
 * Carries one post or news item for the list and detail screens; being Serializable, the whole
 * item, pictures and comment list included, can go into an Intent. Every field only comes in with
 * the data except commentcount, which has a setter so code can change the count on an item it
 * already holds.
 */
package listen.juyun.com.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 爆料/新鲜事条目 (经 Intent 传给详情页)
 */
public class NewthingsBeanx implements Serializable {

    /**
     * Two distinct fields that differ only in case; each holds only what is set into that exact
     * name, so one may be null while the other has a value.
     */
    private String contentID;
    private String contentid;
    private String itemid;
    private String title;
    private String content;
    private String time;
    private String status;
    private String name;
    private String avatar;
    private String user_location;
    private String image;
    private String video;
    /**
     * Up to nine picture slots, each its own field rather than a list, so a caller collects them
     * one getter at a time; an unused slot stays null.
     */
    private String photo;
    private String photo2;
    private String photo3;
    private String photo4;
    private String photo5;
    private String photo6;
    private String photo7;
    private String photo8;
    private String photo9;
    /**
     * Numeric, unlike the text status above; baoliaostatusdesc is a separate string, and nothing
     * here relates the two.
     */
    private int baoliaostatus;
    private String baoliaostatusdesc;
    private String commentcount;
    /**
     * Its elements must be Serializable as well, or serializing this item for an Intent fails.
     */
    private ArrayList<FavorBean2> commentlist;

    public String getContentID() {
        return contentID;
    }

    public String getContentid() {
        return contentid;
    }

    public String getItemid() {
        return itemid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUser_location() {
        return user_location;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhoto2() {
        return photo2;
    }

    public String getPhoto3() {
        return photo3;
    }

    public String getPhoto4() {
        return photo4;
    }

    public String getPhoto5() {
        return photo5;
    }

    public String getPhoto6() {
        return photo6;
    }

    public String getPhoto7() {
        return photo7;
    }

    public String getPhoto8() {
        return photo8;
    }

    public String getPhoto9() {
        return photo9;
    }

    public int getBaoliaostatus() {
        return baoliaostatus;
    }

    public String getBaoliaostatusdesc() {
        return baoliaostatusdesc;
    }

    public String getCommentcount() {
        return commentcount;
    }

    /**
     * The count stays text, so adding to it means parsing first, e.g. "4" plus one is set back as
     * "5".
     */
    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public ArrayList<FavorBean2> getCommentlist() {
        return commentlist;
    }
}
