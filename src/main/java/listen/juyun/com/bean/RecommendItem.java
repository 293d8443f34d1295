/*
 * Product recommendation with price, formatted price, thumbnail, id and name as text.
 */
package listen.juyun.com.bean;

public class RecommendItem {
    public String shop_price;
    public String shop_price_format;
    public String goods_thumb;
    public String goods_id;
    public String goods_name;
}
