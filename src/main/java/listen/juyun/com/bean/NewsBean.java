/*
 * Holds one news entry as plain properties: text and URL fields, media flags, counters, and nested
 * NewsBean lists (sub, CustomList, buttonlist, list, noticelist) that let an entry carry child
 * entries. Status and message fields come from ResultBean. Being Serializable, an entry and its
 * nested lists can be written out whole, provided every element type in those lists is
 * serializable too. Besides the accessors, the only methods are getItemType, which turns item_type
 * into a row layout number, and toString, which prints most fields. Each accessor reads or writes
 * one field with no checks and no copies, and none of them keeps two similarly named fields in
 * step.
 */
package listen.juyun.com.bean;

import java.io.Serializable;
import java.util.ArrayList;

import listen.juyun.com.brvahelper.entity.MultiItemEntity;

public class NewsBean extends ResultBean implements Serializable, MultiItemEntity {
    /**
     * Fixed stream id: serialized NewsBean data reads back only into a class with this same value,
     * so changing it makes entries serialized earlier unreadable.
     */
    private static final long serialVersionUID = -8703765274885803265L;

    /**
     * Text id of the content; the int id field further down is separate, and neither accessor
     * touches the other.
     */
    private String contentID;
    /**
     * Separate from content_url; each has its own accessors, and setting one leaves the other
     * unchanged.
     */
    private String contentUrl;//h5文章详情地址
    private String title;//文章标题
    /**
     * photo, photo1, photo2 and photo3 are four independent image fields; nothing here picks
     * between them or fills one from another.
     */
    private String photo;
    private String photo2;
    private String photo3;
    private String summary;//摘要
    /**
     * Separate from shareliveurl; each live URL has its own accessors.
     */
    private String live_url;
    private String photo1;
    private String number;
    /**
     * Held as text, so code that compares or adds counts must parse it first; readcount is a
     * separate int.
     */
    private String scanNum;//浏览数量
    private String date;
    /**
     * Primitive flag, so an entry with no value set reads false, as do radio, tv and ad.
     */
    private boolean video;//视频
    private String type;
    private boolean radio;
    private boolean tv;
    private String place;//地址
    /**
     * Java names are case-sensitive, so wapUrl and wapurl are two fields, with getWapUrl and
     * getWapurl as their accessors.
     */
    private String wapUrl;//外链接
    /**
     * allowcomment and the show fields below are text, not booleans, so callers compare their
     * string values themselves.
     */
    private String allowcomment;
    private String content_type;
    /**
     * doc_type and doctype are separate fields with separate accessors.
     */
    private String doc_type;
    /**
     * Read by getItemType to pick the row layout; the itemtype field below is separate and has no
     * effect there.
     */
    private String item_type;
    private String showcollect;
    private String showcomment;
    private String showread;//查看
    private String showtime;
    private String showtype;
    private String movietype;
    private String name;
    /**
     * Starts null; setPhotos stores the caller's list itself, so later edits to that list show
     * through getPhotos.
     */
    private ArrayList<PhotoBean> photos;
    private String itemtype;
    private String isphotonews;
    /**
     * Reads 0 when never set, like the other int fields channelid, participate, doctop, readcount
     * and mediatype.
     */
    private int id;
    private String docfrom;//文章来源
    private String channelcode;
    private String doctype;
    private String picssumary;
    /**
     * Numeric channel id; channelcode above holds a separate text code.
     */
    private int channelid;
    private String content_url;
    private String video_id;
    private String sharepicurl;
    private String parent;
    private String avatar;     //头像
    /**
     * Written by both setUsername and setUserName, and read by both getUsername and getUserName.
     */
    private String username;   //用户名
    private String shareurl;
    private String audio;
    private int participate;
    private String topiccategory;
    private String plateid;
    private String url;
    private String wapurl;
    /**
     * Capitalised field name; its accessors are setGlobalID and getGlobalID.
     */
    private String GlobalID;   //论坛全局id
    private String videourl;
    /**
     * Count kept as text, as is zancount, so null or non-numeric values reach callers unchanged.
     */
    private String commentcount;
    private String zancount;
    private String showcompanyinfo;
    private String juxian_companyid;
    private String shareliveurl;
    private String frame;
    private String jumptype;
    private String secondcategory;
    private String requestparam;
    /**
     * Its accessors are isExlink and setExlink; the setter name drops the is prefix.
     */
    private boolean isExlink;       //是否为外链
    /**
     * Child entries of the same type, so entries can nest to any depth; toString prints each child
     * in full.
     */
    private ArrayList<NewsBean> sub;
    private int doctop;
    private ArrayList<String> zanlist;
    private ArrayList<FavorBean2> commentlist;
    private String juxian_liveid;
    private int readcount;
    private int mediatype;
    private boolean ad;
    private String content;
    /**
     * Separate from date; the two are stored and returned independently.
     */
    private String publishdate; //发布时间

    /**
     * Field name starts with a capital; getCustomList and setCustomList read and write it.
     */
    private ArrayList<NewsBean> CustomList;
    /**
     * Another nested NewsBean list, printed by toString along with sub and CustomList.
     */
    private ArrayList<NewsBean> buttonlist;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRequestparam() {
        return requestparam;
    }

    public void setRequestparam(String requestparam) {
        this.requestparam = requestparam;
    }

    public String getMovietype() {
        return movietype;
    }

    public void setMovietype(String movietype) {
        this.movietype = movietype;
    }

    public String getShowread() {
        return showread;
    }

    public void setShowread(String showread) {
        this.showread = showread;
    }

    public String getPlateid() {
        return plateid;
    }

    public void setPlateid(String plateid) {
        this.plateid = plateid;
    }

    public int getParticipate() {
        return participate;
    }

    public void setParticipate(int participate) {
        this.participate = participate;
    }

    public String getTopiccategory() {
        return topiccategory;
    }

    public void setTopiccategory(String topiccategory) {
        this.topiccategory = topiccategory;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setChannelid(int channelid) {
        this.channelid = channelid;
    }

    public int getChannelid() {
        return channelid;
    }

    public void setPicssumary(String picssumary) {
        this.picssumary = picssumary;
    }

    public String getPicssumary() {
        return picssumary;
    }

    public String getSharepicurl() {
        return sharepicurl;
    }

    public void setSharepicurl(String sharepicurl) {
        this.sharepicurl = sharepicurl;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getParent() {
        return parent;
    }

    public String getShareliveurl() {
        return shareliveurl;
    }

    public void setShareliveurl(String shareliveurl) {
        this.shareliveurl = shareliveurl;
    }

    public int getMediatype() {
        return mediatype;
    }

    public void setMediatype(int mediatype) {
        this.mediatype = mediatype;
    }

    public String getShowcompanyinfo() {
        return showcompanyinfo;
    }

    public void setShowcompanyinfo(String showcompanyinfo) {
        this.showcompanyinfo = showcompanyinfo;
    }

    public String getJuxian_companyid() {
        return juxian_companyid;
    }

    public void setJuxian_companyid(String juxian_companyid) {
        this.juxian_companyid = juxian_companyid;
    }

    /**
     * Builds a one-line dump of every field declared above getItemType, in an order that differs
     * from the declarations; it leaves out the inherited status, message and msg and the fields
     * declared after getItemType. Nested lists print through ArrayList.toString, which calls
     * toString on each NewsBean inside, so output grows with nesting, and the lists must not lead
     * back to this bean or the recursion never ends.
     */
    @Override
    public String toString() {
        return "NewsBean{" +
                "contentID='" + contentID + '\'' +
                ", contentUrl='" + contentUrl + '\'' +
                ", title='" + title + '\'' +
                ", photo='" + photo + '\'' +
                ", photo2='" + photo2 + '\'' +
                ", photo3='" + photo3 + '\'' +
                ", summary='" + summary + '\'' +
                ", live_url='" + live_url + '\'' +
                ", photo1='" + photo1 + '\'' +
                ", number='" + number + '\'' +
                ", scanNum='" + scanNum + '\'' +
                ", date='" + date + '\'' +
                ", video=" + video +
                ", type='" + type + '\'' +
                ", frame='" + frame + '\'' +
                ", jumptype='" + jumptype + '\'' +
                ", secondcategory='" + secondcategory + '\'' +
                ", requestparam='" + requestparam + '\'' +
                ", isExlink=" + isExlink +
                ", radio=" + radio +
                ", tv=" + tv +
                ", place='" + place + '\'' +
                ", wapUrl='" + wapUrl + '\'' +
                ", allowcomment='" + allowcomment + '\'' +
                ", content_type='" + content_type + '\'' +
                ", doc_type='" + doc_type + '\'' +
                ", item_type='" + item_type + '\'' +
                ", showcollect='" + showcollect + '\'' +
                ", showcomment='" + showcomment + '\'' +
                ", showread='" + showread + '\'' +
                ", showtime='" + showtime + '\'' +
                ", showtype='" + showtype + '\'' +
                ", movietype='" + movietype + '\'' +
                ", name='" + name + '\'' +
                ", audio='" + audio + '\'' +
                ", participate=" + participate +
                ", topiccategory='" + topiccategory + '\'' +
                ", plateid='" + plateid + '\'' +
                ", url='" + url + '\'' +
                ", wapurl='" + wapurl + '\'' +
                ", CustomList=" + CustomList +
                ", buttonlist=" + buttonlist +
                ", itemtype='" + itemtype + '\'' +
                ", isphotonews='" + isphotonews + '\'' +
                ", id=" + id +
                ", docfrom='" + docfrom + '\'' +
                ", channelcode='" + channelcode + '\'' +
                ", doctype='" + doctype + '\'' +
                ", picssumary='" + picssumary + '\'' +
                ", channelid=" + channelid +
                ", content_url='" + content_url + '\'' +
                ", video_id='" + video_id + '\'' +
                ", sharepicurl='" + sharepicurl + '\'' +
                ", parent='" + parent + '\'' +
                ", avatar='" + avatar + '\'' +
                ", username='" + username + '\'' +
                ", shareurl='" + shareurl + '\'' +
                ", GlobalID='" + GlobalID + '\'' +
                ", photos=" + photos +
                ", doctop=" + doctop +
                ", commentcount='" + commentcount + '\'' +
                ", zancount='" + zancount + '\'' +
                ", zanlist=" + zanlist +
                ", videourl='" + videourl + '\'' +
                ", juxian_liveid='" + juxian_liveid + '\'' +
                ", readcount=" + readcount +
                ", juxian_companyid='" + juxian_companyid + '\'' +
                ", showcompanyinfo='" + showcompanyinfo + '\'' +
                ", mediatype=" + mediatype +
                ", shareliveurl='" + shareliveurl + '\'' +
                ", commentlist=" + commentlist +
                ", publishdate='" + publishdate + '\'' +
                ", content='" + content + '\'' +
                ", sub=" + sub +
                ", ad=" + ad +
                '}';
    }

    public int getReadcount() {
        return readcount;
    }

    public void setReadcount(int readcount) {
        this.readcount = readcount;
    }

    public String getJuxian_liveid() {
        return juxian_liveid;
    }

    public void setJuxian_liveid(String juxian_liveid) {
        this.juxian_liveid = juxian_liveid;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public String getZancount() {
        return zancount;
    }

    public void setZancount(String zancount) {
        this.zancount = zancount;
    }

    public ArrayList<String> getZanlist() {
        return zanlist;
    }

    /**
     * Stores the given list by reference; no copy is made.
     */
    public void setZanlist(ArrayList<String> zanlist) {
        this.zanlist = zanlist;
    }

    public ArrayList<FavorBean2> getCommentlist() {
        return commentlist;
    }

    /**
     * Stores the list as given, so the bean and the caller share it afterwards.
     */
    public void setCommentlist(ArrayList<FavorBean2> commentlist) {
        this.commentlist = commentlist;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setDoctop(int doctop) {
        this.doctop = doctop;
    }

    public String getUsername() {
        return username;
    }

    public int getDoctop() {
        return doctop;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment reaches the field
     * without this.
     */
    public void setGlobalID(String globalID) {
        GlobalID = globalID;
    }

    public String getGlobalID() {
        return GlobalID;
    }

    /**
     * Returns the stored list, possibly null, not a copy.
     */
    public ArrayList<PhotoBean> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<PhotoBean> photos) {
        this.photos = photos;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Writes the same username field as setUsername; either name can be used.
     */
    public void setUserName(String username) {
        this.username = username;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns the same value as getUsername.
     */
    public String getUserName() {
        return username;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setPublishdate(String publishdate) {
        this.publishdate = publishdate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublishdate() {
        return publishdate;
    }

    public String getContent() {
        return content;
    }

    public void setItemtype(String itemtype) {
        this.itemtype = itemtype;
    }

    public void setIsphotonews(String isphotonews) {
        this.isphotonews = isphotonews;
    }

    /**
     * Any int is accepted, including 0, which is also what an unset id reads.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setDocfrom(String docfrom) {
        this.docfrom = docfrom;
    }

    public void setChannelcode(String channelcode) {
        this.channelcode = channelcode;
    }

    public void setDoctype(String doctype) {
        this.doctype = doctype;
    }

    public String getItemtype() {
        return itemtype;
    }

    public String getIsphotonews() {
        return isphotonews;
    }

    public int getId() {
        return id;
    }

    public String getDocfrom() {
        return docfrom;
    }

    public String getChannelcode() {
        return channelcode;
    }

    public String getDoctype() {
        return doctype;
    }

    /**
     * Writes isExlink; the accessor pair is named as if the field were exlink.
     */
    public void setExlink(boolean exlink) {
        isExlink = exlink;
    }

    /**
     * Returns false when never set.
     */
    public boolean isExlink() {
        return isExlink;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public void setJumptype(String jumptype) {
        this.jumptype = jumptype;
    }

    public void setSecondcategory(String secondcategory) {
        this.secondcategory = secondcategory;
    }

    public String getFrame() {
        return frame;
    }

    public String getJumptype() {
        return jumptype;
    }

    public String getSecondcategory() {
        return secondcategory;
    }

    public void setButtonlist(ArrayList<NewsBean> buttonlist) {
        this.buttonlist = buttonlist;
    }

    public ArrayList<NewsBean> getButtonlist() {
        return buttonlist;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWapurl(String wapurl) {
        this.wapurl = wapurl;
    }

    public String getUrl() {
        return url;
    }

    public String getWapurl() {
        return wapurl;
    }

    public void setAllowcomment(String allowcomment) {
        this.allowcomment = allowcomment;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setDoc_type(String doc_type) {
        this.doc_type = doc_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public void setShowcollect(String showcollect) {
        this.showcollect = showcollect;
    }

    public void setShowcomment(String showcomment) {
        this.showcomment = showcomment;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public void setShowtype(String showtype) {
        this.showtype = showtype;
    }

    public String getAllowcomment() {
        return allowcomment;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getDoc_type() {
        return doc_type;
    }

    public String getItem_type() {
        return item_type;
    }

    public String getShowcollect() {
        return showcollect;
    }

    public String getShowcomment() {
        return showcomment;
    }

    public String getShowtime() {
        return showtime;
    }

    public String getShowtype() {
        return showtype;
    }

    public ArrayList<NewsBean> getCustomList() {
        return CustomList;
    }

    /**
     * Replaces the stored list reference; passing null makes getCustomList return null.
     */
    public void setCustomList(ArrayList<NewsBean> customList) {
        CustomList = customList;
    }

    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    /**
     * Returns null when no children were set, so callers check before iterating.
     */
    public ArrayList<NewsBean> getSub() {
        return sub;
    }

    /**
     * Stores the child list as given, including null, which toString prints as null.
     */
    public void setSub(ArrayList<NewsBean> sub) {
        this.sub = sub;
    }

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhoto2() {
        return photo2;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
    }

    public String getPhoto3() {
        return photo3;
    }

    public void setPhoto3(String photo3) {
        this.photo3 = photo3;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getPhoto1() {
        return photo1;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Returns the text as stored, which can be null.
     */
    public String getScanNum() {
        return scanNum;
    }

    public void setScanNum(String scanNum) {
        this.scanNum = scanNum;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isRadio() {
        return radio;
    }

    public void setRadio(boolean radio) {
        this.radio = radio;
    }

    public boolean isTv() {
        return tv;
    }

    public void setTv(boolean tv) {
        this.tv = tv;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    /**
     * Picks the row layout: 0 when item_type is exactly "6", 1 for any other value, for example
     * "6" gives 0 and "1" gives 1. A null item_type gives 1.
     */
    @Override
    public int getItemType() {
        // Only item_type is checked; itemtype, doc_type and every other field leave the result
        // unchanged.
        return "6".equals(item_type)?0:1;
    }

    /**
     * None of the fields from here to noticelist appear in toString. pdf, push_type, sharewapurl
     * and baoliao have getters but no setters, so through this class's methods they can only be
     * read, and they keep their defaults unless written some other way.
     */
    private String pdf;
    private String push_type;
    private String sharewapurl;
    private boolean baoliao;
    private boolean advert;
    private boolean listAdvert;
    private boolean itemList;
    private boolean recommen;
    private boolean notice;
    /**
     * Nested entries that toString does not print, unlike sub.
     */
    private ArrayList<NewsBean> list;
    /**
     * Public, unlike every other field here, so it can be read or replaced directly as well as
     * through getNoticelist and setNoticelist.
     */
    public ArrayList<NewsBean> noticelist;

    public String getPdf() {
        return pdf;
    }

    public String getPush_type() {
        return push_type;
    }

    public String getSharewapurl() {
        return sharewapurl;
    }

    public boolean isBaoliao() {
        return baoliao;
    }

    public boolean isAdvert() {
        return advert;
    }

    /**
     * advert and listAdvert are two separate flags, each with its own setter.
     */
    public void setAdvert(boolean advert) {
        this.advert = advert;
    }

    public boolean isListAdvert() {
        return listAdvert;
    }

    public void setListAdvert(boolean listAdvert) {
        this.listAdvert = listAdvert;
    }

    public boolean isItemList() {
        return itemList;
    }

    /**
     * itemList is a flag only; the nested entries live in list.
     */
    public void setItemList(boolean itemList) {
        this.itemList = itemList;
    }

    public boolean isRecommen() {
        return recommen;
    }

    public void setRecommen(boolean recommen) {
        this.recommen = recommen;
    }

    public boolean isNotice() {
        return notice;
    }

    /**
     * Sets the flag only; noticelist is set separately.
     */
    public void setNotice(boolean notice) {
        this.notice = notice;
    }

    /**
     * Returns the stored list itself, so adding to it changes this bean's content; it is null
     * unless set.
     */
    public ArrayList<NewsBean> getList() {
        return list;
    }

    public void setList(ArrayList<NewsBean> list) {
        this.list = list;
    }

    /**
     * Returns the same list as reading the public noticelist field.
     */
    public ArrayList<NewsBean> getNoticelist() {
        return noticelist;
    }

    public void setNoticelist(ArrayList<NewsBean> noticelist) {
        // Same effect as assigning the public noticelist field.
        this.noticelist = noticelist;
    }
}
