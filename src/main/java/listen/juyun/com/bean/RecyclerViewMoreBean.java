/*
 * Carries one block of a list page: cache fields, a list_slide list, the main list and a result
 * list of NewsBean entries, category tabs, and the flag, button name and titles for a baoliao
 * entry. All fields are private with plain accessors, except pagecount, which has only a getter.
 * CategoryList starts as an empty list, while every other list starts null. toString prints every
 * field except pagecount and the inherited ResultBean fields.
 */
package listen.juyun.com.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
* 用来标记banner和列表中内容的bean
*
* */
public class RecyclerViewMoreBean extends ResultBean implements Serializable {
    /**
     * Cache key and time are stored as text and only passed through accessors; nothing here checks
     * expiry.
     */
    private String cache_key;
    private String cache_time;
    private String list_id;
    private String list_name;
    /**
     * int, so it reads 0 when unset, as does showcategory.
     */
    private int location;
    private String buttonname;
    /**
     * Primitive flag that reads false when unset; baoliaotitle and mybaoliaotitle are stored
     * separately.
     */
    private boolean baoliao;
    /**
     * Starts as an empty list, so getCategoryList returns non-null until setCategoryList replaces
     * the list, possibly with null.
     */
    private List<CategoryBean> CategoryList = new ArrayList<>();
    private String photo;
    private String serial;
    private int showcategory;
    private String doc_type;
    private String contentUrl;
    private String baoliaotitle;
    private String mybaoliaotitle;
    /**
     * list, list_slide and result start null and are stored and returned by reference.
     */
    private ArrayList<NewsBean> list;
    private ArrayList<NewsBean> list_slide;
    private ArrayList<NewsBean> result;

    public ArrayList<NewsBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<NewsBean> result) {
        this.result = result;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public String getButtonname() {
        return buttonname;
    }

    public void setButtonname(String buttonname) {
        this.buttonname = buttonname;
    }

    public boolean isBaoliao() {
        return baoliao;
    }

    public void setBaoliao(boolean baoliao) {
        this.baoliao = baoliao;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * The parameter is named jushi_photo, but the value lands in photo, which toString labels
     * jushi_photo.
     */
    public void setPhoto(String jushi_photo) {
        this.photo = jushi_photo;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public int getShowcategory() {
        return showcategory;
    }

    public void setShowcategory(int showcategory) {
        this.showcategory = showcategory;
    }

    public String getDoc_type() {
        return doc_type;
    }

    public void setDoc_type(String doc_type) {
        this.doc_type = doc_type;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getBaoliaotitle() {
        return baoliaotitle;
    }

    public void setBaoliaotitle(String baoliaotitle) {
        this.baoliaotitle = baoliaotitle;
    }

    public String getMybaoliaotitle() {
        return mybaoliaotitle;
    }

    public void setMybaoliaotitle(String mybaoliaotitle) {
        this.mybaoliaotitle = mybaoliaotitle;
    }

    @Override
    public String toString() {
        // NewsBean lists print each entry through NewsBean.toString, which includes that entry's
        // nested lists, so output can be long.
        return "RecyclerViewMoreBean{" +
                "cache_key='" + cache_key + '\'' +
                ", cache_time='" + cache_time + '\'' +
                ", list_id='" + list_id + '\'' +
                ", list_name='" + list_name + '\'' +
                ", location=" + location +
                ", buttonname='" + buttonname + '\'' +
                ", baoliao=" + baoliao +
                ", jushi_photo='" + photo + '\'' +
                ", serial='" + serial + '\'' +
                ", showcategory=" + showcategory +
                ", doc_type='" + doc_type + '\'' +
                ", contentUrl='" + contentUrl + '\'' +
                ", baoliaotitle='" + baoliaotitle + '\'' +
                ", mybaoliaotitle='" + mybaoliaotitle + '\'' +
                ", list=" + list +
                ", list_slide=" + list_slide +
                ", result=" + result +
                ", CategoryList=" + CategoryList +
                '}';
    }

    /**
     * Replaces the initial empty list rather than adding to it.
     */
    public void setCategoryList(List<CategoryBean> categoryList) {
        CategoryList = categoryList;
    }

    public List<CategoryBean> getCategoryList() {
        return CategoryList;
    }

    public void setCache_key(String cache_key) {
        this.cache_key = cache_key;
    }

    public void setCache_time(String cache_time) {
        this.cache_time = cache_time;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public void setList_name(String list_name) {
        this.list_name = list_name;
    }

    public void setList(ArrayList<NewsBean> list) {
        this.list = list;
    }

    public void setList_slide(ArrayList<NewsBean> list_slide) {
        this.list_slide = list_slide;
    }

    public String getCache_key() {
        return cache_key;
    }

    public String getCache_time() {
        return cache_time;
    }

    public String getList_id() {
        return list_id;
    }

    public String getList_name() {
        return list_name;
    }

    public ArrayList<NewsBean> getList() {
        return list;
    }

    public ArrayList<NewsBean> getList_slide() {
        return list_slide;
    }

    /**
     * Has a getter but no setter, so this class's methods can only read it; it is text, and
     * callers parse it if they need a number.
     */
    private String pagecount;

    public String getPagecount() {
        return pagecount;
    }
}
