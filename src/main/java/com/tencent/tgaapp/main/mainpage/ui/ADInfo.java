/*
 * Holds one banner ad's id, image URL, title and link, each starting as an empty string rather
 * than null.
 */
package com.tencent.tgaapp.main.mainpage.ui;

public class ADInfo {
	public ADInfo() {
	}
	
	String adId = "";
	String imageUrl = "";
	String title = "";
	String link = "";
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setTitle(String title) {
		this.title=title;
	}
}
