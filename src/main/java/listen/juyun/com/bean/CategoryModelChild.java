package listen.juyun.com.bean;

/**
 * One child category: numeric id and title.
 */
public class CategoryModelChild {

    public int id;
    public String title;
}
