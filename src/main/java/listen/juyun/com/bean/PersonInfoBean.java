/*
 * Profile reply whose public fields are read directly; score, gender and levelnum are ints, the
 * rest text.
 */
package listen.juyun.com.bean;

public class PersonInfoBean extends ResultBean {
    public String avatar;
    public String name;
    public String watch;
    public String friends;
    public String level;
    public int score;
    public int gender;
    public  int levelnum;
}
