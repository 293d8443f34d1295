/*
 * Extends ResultBean with a public result list of MessageItemBean records whose six public fields
 * are read and written directly.
 */
package listen.juyun.com.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MessageBean extends ResultBean{
	
	public class MessageItemBean implements Serializable{

		public String date;
		public String msg;
		public String photo;
		public String title;
		public int type;
		

		public int readstatus;
	}
	
	public ArrayList<MessageItemBean> result;
	
}
