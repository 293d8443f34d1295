package listen.juyun.com.bean;

import java.util.List;

/**
 * Envelope with status, message and a list of category groups; data stays null when absent.
 */
public class CategoryEntity {

    public String status;
    public String message;
    public List<CategoryModel> data;
}
