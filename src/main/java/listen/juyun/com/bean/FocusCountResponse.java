/*
 * Holds a result that pairs a list of user items with an int count, which nothing here ties to the
 * list's size. The items carry ids, profile fields, watchcount and watchflag.
 */
package listen.juyun.com.bean;

import java.util.ArrayList;

public class FocusCountResponse extends ResultBean {

	
	public FocusCountBean result;
	
	
	public class FocusCountBean{
		public ArrayList<FocusCountItemBean> list;
		public int count;
	}
	
	public class FocusCountItemBean{
		public String userid;
		public String avatar;
		public String date;
		public String companyid;
		public int watchcount;
		public int gender;
		public String level;
		public String username;
		public int watchflag;
	}
}
