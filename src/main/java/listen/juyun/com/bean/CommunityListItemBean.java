/*
 * Describes one community post as a serializable bean with private fields and matching accessors:
 * ids, title, text content, author details, media links, counters and nested lists. The nested
 * lists reuse other beans: photos holds PhotoBean entries, zanlist and commentlist hold FavorBean2
 * entries, and topiclist holds topic children from TopicCategoryBean. Counts such as commentcount
 * and zancount are kept as Strings, while canzan, doctop, doc_type, participate, gender and
 * haswatch are ints. Accessors do no checking or copying, so callers share the lists they pass in
 * or read out.
 */
package listen.juyun.com.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CommunityListItemBean extends ResultBean implements Serializable {

    /**
     * Prints every instance field by concatenation, with the photo field under the label
     * jushi_photo. The nested lists print through their elements' own toString, so large zanlist
     * or commentlist contents produce long output.
     */
    @Override
    public String toString() {
        return "CommunityListItemBean{" +
                "contentid='" + contentid + '\'' +
                ", contenturl='" + contenturl + '\'' +
                ", title='" + title + '\'' +
                ", date='" + date + '\'' +
                ", name='" + name + '\'' +
                ", sharepicurl='" + sharepicurl + '\'' +
                ", avatar='" + avatar + '\'' +
                ", shareurl='" + shareurl + '\'' +
                ", photos=" + photos +
                ", jushi_photo='" + photo + '\'' +
                ", doctop=" + doctop +
                ", doc_type=" + doc_type +
                ", commentcount='" + commentcount + '\'' +
                ", zancount='" + zancount + '\'' +
                ", zanlist=" + zanlist +
                ", commentlist=" + commentlist +
                ", videourl='" + videourl + '\'' +
                ", content='" + content + '\'' +
                ", canzan=" + canzan +
                ", topiccategory='" + topiccategory + '\'' +
                ", participate=" + participate +
                ", level='" + level + '\'' +
                ", userid='" + userid + '\'' +
                ", gender=" + gender +
                ", haswatch=" + haswatch +
                ", topiclist=" + topiclist +
                '}';
    }

    public ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> getTopiclist() {
        return topiclist;
    }

    public void setTopiclist(ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> topiclist) {
        this.topiclist = topiclist;
    }

    /**
     * Holds TopicCategoryBean.TopicCategoryItemBean.Child entries, the same element type
     * CommunityHomeBean.Result uses for hottopic.
     */
    private ArrayList<TopicCategoryBean.TopicCategoryItemBean.Child> topiclist;
    public int getHaswatch() {
        return haswatch;
    }

    public void setHaswatch(int haswatch) {
        this.haswatch = haswatch;
    }
    /**
     * Defaults to 0 until set, as do the other int fields, which cannot mark an absent value the
     * way the String fields can with null.
     */
    private int haswatch;
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * An int, as in FocusCountItemBean and CommentInformItemBean, while level and userid remain
     * Strings.
     */
    private int gender;


    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    private String userid;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    private String level;

    public int getParticipate() {
        return participate;
    }

    public void setParticipate(int participate) {
        this.participate = participate;
    }

    private int participate;
    /**
     * Kept as a String here, whereas CompanyHome in CompanyHomeBean stores a field of the same
     * name as an int.
     */
    private String topiccategory;
    public String getTopiccategory() {
        return topiccategory;
    }

    public void setTopiccategory(String topiccategory) {
        this.topiccategory = topiccategory;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    private String photo;


    private String contentid;
    public String getContentid() {
        return contentid;
    }
    public void setContentid(String contentid) {
        this.contentid = contentid;
    }
    public String getContenturl() {
        return contenturl;
    }
    public void setContenturl(String contenturl) {
        this.contenturl = contenturl;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getDate() {
        return date;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getSharepicurl() {
        return sharepicurl;
    }
    public void setSharepicurl(String sharepicurl) {
        this.sharepicurl = sharepicurl;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public ArrayList<PhotoBean> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<PhotoBean> photos) {
        this.photos = photos;
    }

    public int getCanzan() {
        return canzan;
    }

    public void setCanzan(int canzan) {
        this.canzan = canzan;
    }

    public int getDoctop() {
        return doctop;
    }

    public void setDoctop(int doctop) {
        this.doctop = doctop;
    }

    public int getDoc_type() {
        return doc_type;
    }

    public void setDoc_type(int doc_type) {
        this.doc_type = doc_type;
    }

    /**
     * Returns the count as the raw String, so callers that need a number must parse it and handle
     * null or non-numeric text themselves.
     */
    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    /**
     * Same String form as commentcount, unlike FavorBean2, whose zancount is an int.
     */
    public String getZancount() {
        return zancount;
    }

    public void setZancount(String zancount) {
        this.zancount = zancount;
    }

    /**
     * Returns FavorBean2 entries, the same type commentlist uses, so entries of both lists share
     * one bean shape and are told apart only by which list holds them.
     */
    public ArrayList<FavorBean2> getZanlist() {
        return zanlist;
    }

    public void setZanlist(ArrayList<FavorBean2> zanlist) {
        this.zanlist = zanlist;
    }

    public ArrayList<FavorBean2> getCommentlist() {
        return commentlist;
    }

    public void setCommentlist(ArrayList<FavorBean2> commentlist) {
        this.commentlist = commentlist;
    }

    private String contenturl;
    private String title;
    private String videourl;
    public String getVideourl() {
		return videourl;
	}
	public void setVideourl(String videourl) {
		this.videourl = videourl;
	}
	private String date;
    
    private String name;
    private String sharepicurl;
    private String avatar;
    private String shareurl;
    /**
     * Null until set, so toString prints null rather than an empty list.
     */
    private ArrayList<PhotoBean> photos;
    private int canzan;
    private int doctop;
    private int doc_type;
    private String commentcount;
    private String zancount;
    private ArrayList<FavorBean2> zanlist;
    private ArrayList<FavorBean2> commentlist;
    
    /**
     * Shares its value with CommunityListBean. Java serialization compares it on read, so changing
     * it makes earlier serialized instances of this class fail to deserialize.
     */
    private static final long serialVersionUID = -8703765274885803265L;
    
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	private String content;
}
