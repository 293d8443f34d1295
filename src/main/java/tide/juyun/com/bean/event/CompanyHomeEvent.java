/*
 * Carries the selected tab position as a String rather than an int.
 */
package tide.juyun.com.bean.event;

/**
 * 企业号主页切换页签 (当前页签位置)
 */
public class CompanyHomeEvent {

    private String position;

    public CompanyHomeEvent(String position) {
        this.position = position;
    }
}
