/*
 * Holds one list entry with many optional field groups: author and target user, title and summary,
 * dates, ids, links, live details, counters and nested replies. Two constructors exist, one
 * setting content, username and targetusername and one setting only avatar. Every other field
 * starts as null, 0 or false and is filled through setters. The list and reply fields hold further
 * FavorBean2 objects, so an instance can be the root of a tree that toString walks recursively.
 */
package listen.juyun.com.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

public class FavorBean2 implements Serializable{

	/**
	 * Java serialization checks this value when reading, so changing it makes instances serialized
	 * under the old value fail to load.
	 */
	private static final long serialVersionUID = -8703765274885803565L;
	private String gid;
	private String userid;
	private String username;
	private String targetusername;
	private String targetavatar;
	private String time;
	/**
	 * Jackson maps this property to the JSON key Title, with a capital T, instead of title.
	 */
	@JsonProperty("Title")
	private String title;
	private String summary;
	private String photo;
	private String newstime;
	/**
	 * Jackson maps this property to the key ContentID. Under Jackson's default case-sensitive
	 * matching, a key spelled contentid would not fill it.
	 */
	@JsonProperty("ContentID")
	private String contentID;
	private String href;
	private String url;
	private int type;
	private String parent;
	
	/**
	 * page, total and list mirror the paging fields of FavorBean2Response.Result, but nest them
	 * inside a single entry.
	 */
	private int page;
	private int total;
	private ArrayList<FavorBean2> list;
	private String id;
	private String publishDate;
	private String content;
	/**
	 * globalid and the later GlobalID field are separate properties that differ only in case, each
	 * with its own accessor pair, so setting one leaves the other unchanged.
	 */
	private String globalid;

    /**
     * Leaves every other field at its default. No no-arg constructor is declared, so instances
     * come only from this constructor or the avatar one.
     */
    public FavorBean2(String content, String username, String targetusername) {
        this.content=content;
        this.username=username;
        this.targetusername=targetusername;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getParent() {
        return parent;
    }

    /**
     * Sets only avatar; content, username and targetusername stay null.
     */
    public FavorBean2(String avatar) {
        this.avatar=avatar;
    }

    /**
     * Concatenates each field except zancount_desc, printing photo and comment under the labels
     * jushi_photo and jushi_comment. list and reply print through FavorBean2.toString in turn, so
     * deeper nesting lengthens the output, and a reply that contains its own parent would recurse
     * until the stack overflows.
     */
    @Override
    public String toString() {
        return "FavorBean2{" +
                "gid='" + gid + '\'' +
                ", userid='" + userid + '\'' +
                ", username='" + username + '\'' +
                ", targetusername='" + targetusername + '\'' +
                ", targetavatar='" + targetavatar + '\'' +
                ", time='" + time + '\'' +
                ", title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                ", jushi_photo='" + photo + '\'' +
                ", newstime='" + newstime + '\'' +
                ", contentID='" + contentID + '\'' +
                ", href='" + href + '\'' +
                ", url='" + url + '\'' +
                ", type=" + type +
                ", parent='" + parent + '\'' +
                ", page=" + page +
                ", total=" + total +
                ", list=" + list +
                ", id='" + id + '\'' +
                ", publishDate='" + publishDate + '\'' +
                ", content='" + content + '\'' +
                ", globalid='" + globalid + '\'' +
                ", GlobalID='" + GlobalID + '\'' +
                ", avatar='" + avatar + '\'' +
                ", date='" + date + '\'' +
                ", message='" + message + '\'' +
                ", online_number='" + online_number + '\'' +
                ", coverpicture='" + coverpicture + '\'' +
                ", live_state='" + live_state + '\'' +
                ", jushi_comment='" + comment + '\'' +
                ", state='" + state + '\'' +
                ", live='" + live + '\'' +
                ", name='" + name + '\'' +
                ", isExlink=" + isExlink +
                ", reply=" + reply +
                ", suoshulanmu='" + suoshulanmu + '\'' +
                ", lastId='" + lastId + '\'' +
                ", zancount=" + zancount +
                ", canzan='" + canzan + '\'' +
                '}';
    }

    public String getTargetavatar() {
        return targetavatar;
    }

    public void setTargetavatar(String targetavatar) {
        this.targetavatar = targetavatar;
    }

    public String getTargetusername() {
        return targetusername;
    }

    public void setTargetusername(String targetusername) {
        this.targetusername = targetusername;
    }

    /**
     * Java Beans naming turns isExlink and setExlink into a boolean property named exlink, not
     * isExlink.
     */
    public boolean isExlink() {
		return isExlink;
	}
	public void setExlink(boolean isExlink) {
		this.isExlink = isExlink;
	}
	public String getSuoshulanmu() {
		return suoshulanmu;
	}
	public void setSuoshulanmu(String suoshulanmu) {
		this.suoshulanmu = suoshulanmu;
	}
	/**
	 * online_number, coverpicture, live_state, state and live are all Strings with plain setters,
	 * and none of them is parsed or checked.
	 */
	public void setOnline_number(String online_number) {
		this.online_number = online_number;
	}
	public void setCoverpicture(String coverpicture) {
		this.coverpicture = coverpicture;
	}
	public void setLive_state(String live_state) {
		this.live_state = live_state;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setLive(String live) {
		this.live = live;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getOnline_number() {
		return online_number;
	}
	public String getCoverpicture() {
		return coverpicture;
	}
	public String getLive_state() {
		return live_state;
	}
	public String getComment() {
		return comment;
	}
	public String getState() {
		return state;
	}
	public String getLive() {
		return live;
	}
	public String getName() {
		return name;
	}
	/**
	 * Stored exactly as given; nothing here derives it from list or reply.
	 */
	public void setLastId(String lastId) {
		this.lastId = lastId;
	}
	public String getLastId() {
		return lastId;
	}

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns the raw ArrayList type, although setList accepts ArrayList<FavorBean2>, so reading
     * elements needs a cast.
     */
    public ArrayList getList() {
        return list;
    }

    public String getMessage() {
        return message;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public String getContentID() {
        return contentID;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGlobalid(String globalid) {
        this.globalid = globalid;
    }


    public String getId() {
        return id;
    }

    /**
     * zancount and canzan are ints here, unlike CommunityListItemBean, where zancount is a String.
     */
    public void setZancount(int zancount) {
        this.zancount = zancount;
    }

    public void setCanzan(int canzan) {
        this.canzan = canzan;
    }

    public int getZancount() {
        return zancount;
    }

    public int getCanzan() {
        return canzan;
    }


    public String getPublishDate() {
        return publishDate;
    }

    public String getContent() {
        return content;
    }

    public String getGlobalid() {
        return globalid;
    }

    public String getGid() {
        return gid;
    }
	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public String getNewstime() {
		return newstime;
	}
	public void setNewstime(String newstime) {
		this.newstime = newstime;
	}

	public String getHref() {
		return href;
	}
	public void setHref(String href) {
		this.href = href;
	}
	
	public void setPage(int page) {
		this.page = page;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setList(ArrayList<FavorBean2> list) {
		this.list = list;
	}

	public void setGlobalID(String globalID) {
		GlobalID = globalID;
	}

	public int getPage() {
		return page;
	}

	public int getTotal() {
		return total;
	}

	public String getGlobalID() {
		return GlobalID;
	}
	
	/**
	 * Holds child FavorBean2 entries, the same element type as list, and keeps the passed list by
	 * reference rather than copying it.
	 */
	public void setReply(ArrayList<FavorBean2> reply) {
		this.reply = reply;
	}

	public ArrayList<FavorBean2> getReply() {
		return reply;
	}


	private String GlobalID;
	private String avatar;
	private String date;
	private String message;
	private String online_number;
	private String coverpicture;
	private String live_state;
	private String comment;
	private String state;
	private String live;
	private String name;
	private boolean isExlink;
	private ArrayList<FavorBean2> reply;
	private String suoshulanmu;
	private String lastId;
	private int zancount;
	private  int canzan;

	/**
	 * Has a getter but no setter in this class, so it stays null unless filled by reflection.
	 */
	private String zancount_desc;

	public String getZancount_desc() {
		return zancount_desc;
	}
}
