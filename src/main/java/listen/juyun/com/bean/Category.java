/*
 * Serializable content item holding many string, boolean and int fields, each behind a plain
 * getter or setter with no validation or derived values. toString concatenates every instance
 * field for logging. Several fields (topiccategory, zanamount, zanflag, linkurl, audio, listUrl)
 * are declared after the methods that use them, which Java permits for instance fields. All fields
 * are String, boolean or int, so the whole object serializes without extra handling.
 */
package listen.juyun.com.bean;

import java.io.Serializable;

public class Category implements Serializable{
    /**
     * A fixed serialVersionUID keeps serialized instances readable while the fields stay
     * compatible; changing it makes previously serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 2638957650437413661L;
    private String channel;
    private String href;
    /**
     * exlink and externalLink are two separate flags with their own accessors; setting one leaves
     * the other unchanged.
     */
    private boolean exlink;
    private String photo;
    private String date;
    private String linkType;
    private String type;
    private String share;
    /**
     * Boolean fields such as community default to false when never set.
     */
    private boolean community;
    private String summary;
    /**
     * photo, photo1 through photo5 are independent strings; no method picks among them.
     */
    private String photo1;
    private String photo2;

    /**
     * status is the only int among the identity fields here; id, channelID, contentID and globalid
     * are kept as strings, so no number parsing happens in this class.
     */
    private int status;
    private String id;
    private String channelName;
    private String channelID;
    private String title;
    private String contentID;
    /**
     * Start and end times are raw strings; nothing parses them or checks their order.
     */
    private String end_time;
    private String start_time;
    /**
     * is_read is stored as a string, not a boolean.
     */
    private String is_read;
    private String content;
    private String photo3;
    private String photo4;
    private String photo5;
    /**
     * zan is a string, separate from the int fields zanamount and zanflag declared further down.
     */
    private String zan;
    private String cache_key;
    private String cache_time;


    private String liveurl;
    private String globalid;
    /**
     * tv and tvtype are separate flags, each with its own accessor.
     */
    private boolean tv;
    private String shareUrl;
    private String liveid;
    /**
     * vodeo is kept under this spelling in the field, its accessors and toString.
     */
    private String vodeo;

    private String phone;
    private String time;
    private boolean tvtype;

    private String contentUrl;
    private boolean externalLink;
    private boolean baoliao;
    private boolean company;
    /**
     * Setters assign as given, so null is stored and later returned unchanged.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public void setTv(boolean tv) {
        this.tv = tv;
    }

    public String getLiveid() {
        return liveid;
    }

    public boolean isTv() {
        return tv;
    }

    public void setExlink(boolean exlink) {
        this.exlink = exlink;
    }

    public boolean isExlink() {
        return exlink;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public boolean isCompany() {
        return company;
    }

    public void setCompany(boolean company) {
        this.company = company;
    }

    public boolean isBaoliao() {
        return baoliao;
    }

    public void setBaoliao(boolean baoliao) {
        this.baoliao = baoliao;
    }

    @Override
    public String toString() {
        // Built with string concatenation on each call; photo and share appear under the labels
        // jushi_photo and jushi_share, and null values print as null.
        return "Category{" +
                "title='" + title + '\'' +
                ", end_time='" + end_time + '\'' +
                ", start_time='" + start_time + '\'' +
                ", status=" + status +
                ", channelName='" + channelName + '\'' +
                ", channelID='" + channelID + '\'' +
                ", contentID='" + contentID + '\'' +
                ", content='" + content + '\'' +
                ", vodeo='" + vodeo + '\'' +
                ", photo3='" + photo3 + '\'' +
                ", photo4='" + photo4 + '\'' +
                ", photo5='" + photo5 + '\'' +
                ", is_read='" + is_read + '\'' +
                ", zan='" + zan + '\'' +
                ", listUrl='" + listUrl + '\'' +
                ", id='" + id + '\'' +
                ", phone='" + phone + '\'' +
                ", contentUrl='" + contentUrl + '\'' +
                ", externalLink=" + externalLink +
                ", exlink=" + exlink +
                ", liveid='" + liveid + '\'' +
                ", tv=" + tv +
                ", shareUrl='" + shareUrl + '\'' +
                ", cache_key='" + cache_key + '\'' +
                ", cache_time='" + cache_time + '\'' +
                ", jushi_photo='" + photo + '\'' +
                ", summary='" + summary + '\'' +
                ", photo1='" + photo1 + '\'' +
                ", photo2='" + photo2 + '\'' +
                ", date='" + date + '\'' +
                ", linkType='" + linkType + '\'' +
                ", type='" + type + '\'' +
                ", jushi_share='" + share + '\'' +
                ", tvtype=" + tvtype +
                ", channel='" + channel + '\'' +
                ", href='" + href + '\'' +
                ", time='" + time + '\'' +
                ", liveurl='" + liveurl + '\'' +
                ", globalid='" + globalid + '\'' +
                ", linkurl='" + linkurl + '\'' +
                ", audio=" + audio +
                ", zanamount=" + zanamount +
                ", zanflag=" + zanflag +
                ", community=" + community +
                ", topiccategory='" + topiccategory + '\'' +
                ", baoliao=" + baoliao +
                ", company=" + company +
                '}';
    }

    public void setTopiccategory(String topiccategory) {
        this.topiccategory = topiccategory;
    }

    public String getTopiccategory() {
        return topiccategory;
    }

    public boolean isCommunity() {
        return community;
    }

    public void setCommunity(boolean community) {
        this.community = community;
    }

    /**
     * Declared after toString and its accessors; that placement does not affect their use.
     */
    private String topiccategory;

    public void setZanamount(int zanamount) {
        this.zanamount = zanamount;
    }

    public void setZanflag(int zanflag) {
        this.zanflag = zanflag;
    }

    public int getZanamount() {
        return zanamount;
    }

    public int getZanflag() {
        return zanflag;
    }

    /**
     * zanamount and zanflag default to 0 when never set.
     */
    private int zanamount;
    private int zanflag;

    private String linkurl;
    /**
     * audio defaults to false.
     */
    private boolean audio;

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public boolean isAudio() {
        return audio;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLiveurl(String liveurl) {
        this.liveurl = liveurl;
    }

    public void setGlobalid(String globalid) {
        this.globalid = globalid;
    }

    public String getLiveurl() {
        return liveurl;
    }

    public String getGlobalid() {
        return globalid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVodeo(String vodeo) {
        this.vodeo = vodeo;
    }

    public void setPhoto3(String photo3) {
        this.photo3 = photo3;
    }

    public void setPhoto4(String photo4) {
        this.photo4 = photo4;
    }

    public void setPhoto5(String photo5) {
        this.photo5 = photo5;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    public String getContent() {
        return content;
    }

    public String getVodeo() {
        return vodeo;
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

    public String getIs_read() {
        return is_read;
    }

    public String getZan() {
        return zan;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public String getContentID() {
        return contentID;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

    public String getPhoto1() {
        return photo1;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getChannel() {
        return channel;
    }

    public String getHref() {
        return href;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    /**
     * listUrl is read by toString and its own getter only.
     */
    private String listUrl;
    public String getListUrl() {
        return listUrl;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }

    public boolean isExternalLink() {
        return externalLink;
    }

    public void setExternalLink(boolean externalLink) {
        this.externalLink = externalLink;
    }

    public String getCache_key() {
        return cache_key;
    }

    public void setCache_key(String cache_key) {
        this.cache_key = cache_key;
    }

    public String getCache_time() {
        return cache_time;
    }

    public void setCache_time(String cache_time) {
        this.cache_time = cache_time;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
    }

    public String getSummary() {
        return summary;
    }

    public String getPhoto2() {
        return photo2;
    }

    public void setTvtype(boolean tvtype) {
        this.tvtype = tvtype;
    }

    public boolean isTvtype() {
        return tvtype;
    }
}
