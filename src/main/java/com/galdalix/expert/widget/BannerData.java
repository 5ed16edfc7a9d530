/*
 * Plain data holder for one banner entry, with defaults and a getter and setter for each field;
 * AutoGallery reads its destType when a gallery item is clicked. All fields are ints or strings,
 * and the strings start empty rather than null, so their getters return null only if a setter
 * stored null.
 */
package com.galdalix.expert.widget;

public class BannerData {
	// 图片ID
	private int imageId = 0;
	// 横幅ID
	private int bannerId = 1;
	// 图片链接类型
	private int destType = 1;
	// 图片的远程路径
	private String imageUrl = "";
	// 图片关联参数
	private String imageParam = "";
	// 图片的顺序
	private int imageOrder = 0;
	// 是否删除
	private int isDelete = 0;
	
	public BannerData() {
		
	}

	public int getImageId() {
		return imageId;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	public int getBannerId() {
		return bannerId;
	}

	public void setBannerId(int bannerId) {
		this.bannerId = bannerId;
	}

	public int getDestType() {
		return destType;
	}

	public void setDestType(int destType) {
		this.destType = destType;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageParam() {
		return imageParam;
	}

	public void setImageParam(String imageParam) {
		this.imageParam = imageParam;
	}

	public int getImageOrder() {
		return imageOrder;
	}

	public void setImageOrder(int imageOrder) {
		this.imageOrder = imageOrder;
	}

	public int getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}
	
	
}
