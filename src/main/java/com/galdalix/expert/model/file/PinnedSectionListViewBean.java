/*
 * Holds one row of a pinned-section list: either a doctor item or a letter section header, told
 * apart by type, which is ITEM (0) or SECTION (1).
 */
package com.galdalix.expert.model.file;

import com.galdalix.expert.json.DeptJson;

/**
 * 首字母实体类
 * 
*/
public class PinnedSectionListViewBean {
	public final static int ITEM = 0;
	public final static int SECTION = 1;
	public int type;
	public DeptJson.DoctorInfo mDoctorInfo;
	public String selectT;// A B C 分区的值
	public String title;

	public PinnedSectionListViewBean(int type, DeptJson.DoctorInfo doctorInfo, String title, String selectT) {
		this.type = type;
		this.mDoctorInfo = doctorInfo;
		this.title = title;
		this.selectT = selectT;
	}
}
