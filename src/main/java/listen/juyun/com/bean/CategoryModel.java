package listen.juyun.com.bean;

import java.util.List;

/**
 * A titled group of child categories.
 */
public class CategoryModel {

    public String title;
    public List<CategoryModelChild> category;
}
