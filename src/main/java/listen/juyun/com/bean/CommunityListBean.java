/*
 * Carries one serializable list of CommunityListItemBean posts through a plain getter and setter;
 * toString prints it through the list's own toString, so a null list prints as null.
 */
package listen.juyun.com.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CommunityListBean extends ResultBean implements Serializable{

	private ArrayList<CommunityListItemBean> result;
	private static final long serialVersionUID = -8703765274885803265L;
	
	public ArrayList<CommunityListItemBean> getResult() {
		return result;
	}
	public void setResult(ArrayList<CommunityListItemBean> result) {
		this.result = result;
	}
	
	@Override
	public String toString() {
		return "CommunityListBean{" +
				"result=" + result +
				'}';
	}
}
