/*
 * Wraps one CompanyHome record as its result, exposed through a getter and setter and printed by
 * toString. CompanyHome keeps a title, photo, watch fields and three list fields, all as Strings,
 * with getters and setters for each. A second group of fields, from userid to personwatch, has
 * getters only. This code never assigns that group, so it stays at null or 0 unless filled in by
 * reflection.
 */
package listen.juyun.com.bean;

public class CompanyHomeBean extends ResultBean{

	
	private CompanyHome result;
	
	
	
	@Override
	public String toString() {
		return "CompanyHomeBean{" +
				"result=" + result +
				'}';
	}
	
	public CompanyHome getResult() {
		return result;
	}
	public void setResult(CompanyHome result) {
		this.result = result;
	}



	/**
	 * A non-static inner class, so every CompanyHome instance needs an enclosing CompanyHomeBean
	 * to be created.
	 */
	public class CompanyHome{
		private String title;
		/**
		 * Prints only the first eight fields and leaves out the second group from userid on. photo
		 * and watchcount appear under the labels jushi_photo and watchount.
		 */
		@Override
		public String toString() {
			return "CompanyHome{" +
					"title='" + title + '\'' +
					", jushi_photo='" + photo + '\'' +
					", watchount='" + watchcount + '\'' +
					", watchstatus='" + watchstatus + '\'' +
					", dynamic='" + dynamic + '\'' +
					", live_list='" + live_list + '\'' +
					", video_list='" + video_list + '\'' +
					", textimage_list='" + textimage_list + '\'' +
					'}';
		}
		private String photo;
		private String watchcount;
		private String watchstatus;
		private String dynamic;
		private String live_list;
		private String video_list;
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getPhoto() {
			return photo;
		}
		public void setPhoto(String photo) {
			this.photo = photo;
		}
		/**
		 * The accessor pair is named Watchount but reads and writes the watchcount field, so bean
		 * introspection exposes the property as watchount.
		 */
		public String getWatchount() {
			return watchcount;
		}
		public void setWatchount(String watchount) {
			this.watchcount = watchount;
		}
		public String getWatchstatus() {
			return watchstatus;
		}
		public void setWatchstatus(String watchstatus) {
			this.watchstatus = watchstatus;
		}
		public String getDynamic() {
			return dynamic;
		}
		public void setDynamic(String dynamic) {
			this.dynamic = dynamic;
		}
		public String getLive_list() {
			return live_list;
		}
		public void setLive_list(String live_list) {
			this.live_list = live_list;
		}
		public String getVideo_list() {
			return video_list;
		}
		public void setVideo_list(String video_list) {
			this.video_list = video_list;
		}
		public String getTextimage_list() {
			return textimage_list;
		}
		public void setTextimage_list(String textimage_list) {
			this.textimage_list = textimage_list;
		}
		private String textimage_list;

		/**
		 * An int here, although CommunityListItemBean and FavorBean2 keep userid as a String.
		 */
		private int userid;
		private int topiccategory;
		private int topicplate;
		private String option;
		private String summary;
		private String shareurl;
		private String card_url;
		private String juxian_userid;
		private int popularity;
		private String personwatch;

		public int getUserid() {
			return userid;
		}

		public int getTopiccategory() {
			return topiccategory;
		}

		public int getTopicplate() {
			return topicplate;
		}

		public String getOption() {
			return option;
		}

		public String getSummary() {
			return summary;
		}

		public String getShareurl() {
			return shareurl;
		}

		public String getCard_url() {
			return card_url;
		}

		public String getJuxian_userid() {
			return juxian_userid;
		}

		public int getPopularity() {
			return popularity;
		}

		public String getPersonwatch() {
			return personwatch;
		}
	}

}
