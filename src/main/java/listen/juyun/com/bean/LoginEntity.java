/*
 * Carries a user's profile, session, sign-in and membership values as a plain bean that extends
 * ResultBean and is Serializable, so a whole instance can be stored or passed on. Values arrive
 * through the setters or through reflective deserialization, which matches keys to field names
 * exactly, including the spelling moblie. No method derives one field from another, so each value
 * stays exactly as received or last set.
 */
package listen.juyun.com.bean;

import java.io.Serializable;

public class LoginEntity extends ResultBean implements Serializable {
    /**
     * A fixed version id keeps earlier serialized instances readable as long as the field changes
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;
    //用户id
    private String id;
    //用户名
    private String name;
    //用户帐号
    private String username;
    //SessionID
    private String sessionid;
    //头像
    private String photo;
    //职位
    private String title;
    //手机号码
    private String moblie;
    /**
     * Kept separate from photo; each has its own accessors, and setting one leaves the other
     * unchanged.
     */
    private String avatar;
    //性别
    private int sex;
    //qq 号
    private String qq;
    //微博号
    private String weibo;
    //微信号
    private String weixin;
    // 用户等级描述
    private String level;
    /**
     * Stored and returned as given, and printed in full by toString along with sessionid.
     */
    private String token;
    //昵称
    private String nick;
    //用户等级
    private String levelnum;

    /**
     * 积分
     */
    private String score;
    /**
     * 使用秒数
     */
    private String watch;
    /**
     * 粉丝数量
     */
    private String friends;
    //赠送天数
    private int extraday;
    /**
     * 已签到的天数
     */
    private int currentday;
    /**
     * 是否签到   0未签到 1已签到
     */
    private int hassign;
    //用户标识
    private String userid;
    //用户性别 0男 1 女
    private int gender;
    //今天使用时长
    private int haswatch;
    //过期时间
    private String expiredate;
    //是否vip用户  0否  1 是
    private int vip;
    /**
     * An int, unlike the String id and userid fields; when absent from the input it stays 0.
     */
    private int uid;
    //充值页面url
    private String payUrl;
    //续费价格
    private int price;

    /**
     * weibosign, qqsign and weixinsign are three independent Strings, changed only through their
     * own setters or by deserialization.
     */
    private String weibosign;
    private String qqsign;
    private String weixinsign;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Prints fields up to weixinsign; expiredate, vip, uid, payUrl and price do not appear in this
     * text.
     */
    @Override
    public String toString() {
        return "LoginEntity{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", username='" + username + '\'' +
                ", sessionid='" + sessionid + '\'' +
                ", jushi_photo='" + photo + '\'' +
                ", title='" + title + '\'' +
                ", moblie='" + moblie + '\'' +
                ", avatar='" + avatar + '\'' +
                ", sex=" + sex +
                ", qq='" + qq + '\'' +
                ", weibo='" + weibo + '\'' +
                ", weixin='" + weixin + '\'' +
                ", level='" + level + '\'' +
                ", token='" + token + '\'' +
                ", nick='" + nick + '\'' +
                ", levelnum='" + levelnum + '\'' +
                ", score='" + score + '\'' +
                ", watch='" + watch + '\'' +
                ", friends='" + friends + '\'' +
                ", extraday=" + extraday +
                ", currentday=" + currentday +
                ", hassign=" + hassign +
                ", userid='" + userid + '\'' +
                ", gender=" + gender +
                ", haswatch=" + haswatch +
                ", weibosign='" + weibosign + '\'' +
                ", qqsign='" + qqsign + '\'' +
                ", weixinsign='" + weixinsign + '\'' +
                '}';
    }

    public String getWeibosign() {
        return weibosign;
    }

    public void setWeibosign(String weibosign) {
        this.weibosign = weibosign;
    }

    public String getQqsign() {
        return qqsign;
    }

    public void setQqsign(String qqsign) {
        this.qqsign = qqsign;
    }

    public String getWeixinsign() {
        return weixinsign;
    }

    public void setWeixinsign(String weixinsign) {
        this.weixinsign = weixinsign;
    }

    public int getHaswatch() {
        return haswatch;
    }

    public void setHaswatch(int haswatch) {
        this.haswatch = haswatch;
    }

    /**
     * gender and sex are separate int fields; setting one never changes the other.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * getMoblie/setMoblie and getMobile/setMobile read and write the same moblie field, so a value
     * set through either pair is visible through the other.
     */
    public String getMoblie() {
        return moblie;
    }

    public void setMoblie(String moblie) {
        this.moblie = moblie;
    }

    public String getLevelnum() {
        return levelnum;
    }

    public void setLevelnum(String levelnum) {
        this.levelnum = levelnum;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getWatch() {
        return watch;
    }

    public void setWatch(String watch) {
        this.watch = watch;
    }

    public String getFriends() {
        return friends;
    }

    public void setFriends(String friends) {
        this.friends = friends;
    }

    public int getExtraday() {
        return extraday;
    }

    public void setExtraday(int extraday) {
        this.extraday = extraday;
    }

    public int getCurrentday() {
        return currentday;
    }

    public void setCurrentday(int currentday) {
        this.currentday = currentday;
    }


    /**
     * Returns 0 when the input omitted hassign, because an unset int keeps 0, which the 0/1
     * convention above reads as not signed in.
     */
    public int getHassign() {
        return hassign;
    }

    public void setHassign(int hassign) {
        this.hassign = hassign;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getQq() {
        return qq;
    }

    public String getNick() {
        return nick;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getWeibo() {
        return weibo;
    }

    /**
     * Alias of getMoblie over the same field.
     */
    public String getMobile() {
        return moblie;
    }

    public void setMobile(String mobile) {
        this.moblie = mobile;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Kept as a raw String; no parsing or date checking happens here.
     */
    public String getExpiredate() {
        return expiredate;
    }

    public void setExpiredate(String expiredate) {
        this.expiredate = expiredate;
    }

    /**
     * Like hassign, an omitted value leaves 0, which the 0/1 convention reads as not a member.
     */
    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

}
