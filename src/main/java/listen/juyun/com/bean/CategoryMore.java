/*
 * Extends Category with list_slide_url, channelType and companyid strings and a watch flag, each
 * with plain accessors. The inherited toString does not print these four fields. Serializable is
 * already inherited from Category, and the inherited serialVersionUID does not carry over, so this
 * class has none declared.
 */
package listen.juyun.com.bean;

import java.io.Serializable;

public class CategoryMore extends Category implements Serializable {

    private String list_slide_url;

    public String getList_slide_url() {
        return list_slide_url;
    }

    public void setList_slide_url(String list_slide_url) {
        this.list_slide_url = list_slide_url;
    }

    private String channelType;
    private String companyid;
    /**
     * watch defaults to false when never set.
     */
    private boolean watch;

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public boolean isWatch() {
        return watch;
    }

    public void setWatch(boolean watch) {
        this.watch = watch;
    }
}
