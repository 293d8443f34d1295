/*
 * Parses with Gson the VIP reply: the vip flag and expiry as text, an agreement string, and the
 * combos on offer, each with id, name, price and summary.
 */
package listen.juyun.com.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * VIP 状态 (vip "0" 为非会员, expiredate 到期日) 和可购买的套餐 (combo)
 */
public class ViptypeBean {

    /**
     * A string rather than a boolean, so any check against it compares text.
     */
    private String vip;
    private String expiredate;
    private String agreement;
    private List<ComboBean> combo;

    public String getVip() {
        return vip;
    }

    public String getExpiredate() {
        return expiredate;
    }

    public String getAgreement() {
        return agreement;
    }

    public List<ComboBean> getCombo() {
        return combo;
    }

    public static ViptypeBean objectFromData(String str) {
        return new Gson().fromJson(str, ViptypeBean.class);
    }

    /**
     * 套餐
     */
    public static class ComboBean {
        private String id;
        private String name;
        /**
         * Kept as the text the data gives; parse it before any arithmetic or display formatting.
         */
        private String price;
        private String summary;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getSummary() {
            return summary;
        }
    }
}
