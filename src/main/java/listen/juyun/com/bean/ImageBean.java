/*
 * Serializable holder of five String fields read and written through getters and setters; because
 * the fields are package-private, other classes in listen.juyun.com.bean can also reach them
 * directly.
 */
package listen.juyun.com.bean;

import java.io.Serializable;

public class ImageBean implements Serializable{
	/**
	 * Fixed explicitly so serialized instances stay readable after compatible edits; changing it
	 * makes older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 2762430604555247446L;
	String picstitle;
	String picssummary;
	String picssurl;
	String picmsurl;
	String picbsurl;
	public String getPicstitle() {
		return picstitle;
	}
	public void setPicstitle(String picstitle) {
		this.picstitle = picstitle;
	}
	public String getPicssummary() {
		return picssummary;
	}
	public void setPicssummary(String picssummary) {
		this.picssummary = picssummary;
	}
	public String getPicssurl() {
		return picssurl;
	}
	public void setPicssurl(String picssurl) {
		this.picssurl = picssurl;
	}
	public String getPicmsurl() {
		return picmsurl;
	}
	public void setPicmsurl(String picmsurl) {
		this.picmsurl = picmsurl;
	}
	public String getPicbsurl() {
		return picbsurl;
	}
	public void setPicbsurl(String picbsurl) {
		this.picbsurl = picbsurl;
	}
	
	
}
