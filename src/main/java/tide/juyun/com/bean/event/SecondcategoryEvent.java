/*
 * Carries the second-level column id as text; it is set once in the constructor and never changed.
 */
package tide.juyun.com.bean.event;

/**
 * 切换到二级栏目 (栏目 id)
 */
public class SecondcategoryEvent {

    private String secondcategory;

    public SecondcategoryEvent(String secondcategory) {
        this.secondcategory = secondcategory;
    }

    public String getSecondcategory() {
        return secondcategory;
    }
}
