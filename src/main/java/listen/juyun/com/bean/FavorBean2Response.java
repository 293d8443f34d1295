/*
 * Carries a paged list of FavorBean2 entries in two places: the nested Result, which has page,
 * total, totalfirst and its own list, and a separate top-level list. The two lists are independent
 * fields, so setting one never updates the other.
 */
package listen.juyun.com.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FavorBean2Response extends ResultBean implements Serializable{


	private Result result;
	public void setResult(Result result) {
		this.result = result;
	}

	public Result getResult() {
		return result;
	}

	/**
	 * Reads the status field inherited from ResultBean; this class declares no setter for it.
	 */
	public int getStatus() {
		return status;
	}

	public void setList(ArrayList<FavorBean2> list) {
		this.list = list;
	}

	public ArrayList<FavorBean2> getList() {
		return list;
	}






	public class Result{
		private int page;
		private int total;
		private String totalfirst;
		private ArrayList<FavorBean2> list;

		public String getTotalfirst() {
			return totalfirst;
		}
		public void setTotalfirst(String totalfirst) {
			this.totalfirst = totalfirst;
		}

		public void setPage(int page) {
			this.page = page;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		public void setList(ArrayList<FavorBean2> list) {
			this.list = list;
		}

		public int getPage() {
			return page;
		}

		public int getTotal() {
			return total;
		}

		public ArrayList<FavorBean2> getList() {
			return list;
		}
	}

	private ArrayList<FavorBean2> list;
	
	

}
