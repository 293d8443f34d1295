/*
 * Groups the response under data: four lists of small public-field items, plus one Category that
 * holds its cid, its name and its child categories.
 */
package listen.juyun.com.bean;

import java.util.ArrayList;

public class HomeCommonBean extends ResultBean{

	/**
	 * 首页通用bean
	 */
	
	public Data data;
	

	
	/**
	 * Non-static, like every nested class here, so instances need an enclosing HomeCommonBean.
	 */
	public class Data{
		/**
		 * 快点团购
		 */
		public ArrayList<FlashSaleListItem> flash_sale_list;
		/**
		 * 品项推荐
		 */
		public ArrayList<RecommendItem> goods_list;
		/**
		 * 通告栏
		 */
		public ArrayList<PicListItem> pic_list;
		/**
		 * 专题推荐
		 */
		public ArrayList<TopicListItem> topic_list;
		
		public Category category;
	}
	
	
	public class Category{
		public ArrayList<ChildCategoryListItem> category_list;
		public String cid;
		public String name;
	}
	
	public class ChildCategoryListItem{
		/**
		 * An int here, while Category.cid is a String, so comparing a child with its parent needs
		 * a conversion.
		 */
		public int cid;
		public String ico;
		public String name;
	}
	
	public class FlashSaleListItem{
		public String goods_id;
		public String goods_thumb;
		public int is_flashList;
	}
	
	public class PicListItem{
		public String pid;
		public String type;
		public String url;
	}
	
	public class TopicListItem{
		public String name;
		public String tid;
		public String url;
	}
	
	
	
	
	
	
	
	
}
