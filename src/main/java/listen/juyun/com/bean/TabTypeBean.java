/*
 * Describes one filter group whose options sit in child_field; each option's check flag is the one
 * value code changes, through setCheck.
 */
package listen.juyun.com.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 影片筛选的一类条件 (类型/地区/形式/年份/收费), 选项在 child_field
 */
public class TabTypeBean {

    private List<ChildFieldBean> child_field;

    public List<ChildFieldBean> getChild_field() {
        return child_field;
    }

    /**
     * Parses a JSON array into a list of groups; the anonymous TypeToken keeps the element type,
     * so each entry becomes a TabTypeBean.
     */
    public static List<TabTypeBean> arrayTabTypeBeanFromData(String str) {
        return new Gson().fromJson(str, new TypeToken<ArrayList<TabTypeBean>>() {
        }.getType());
    }

    /**
     * 一个选项: req 为显示的名字, value 为请求参数
     */
    public static class ChildFieldBean {
        private String req;
        private String value;
        /**
         * Not sent with the request; false until code marks the option as picked.
         */
        private boolean check;

        public String getReq() {
            return req;
        }

        public String getValue() {
            return value;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
