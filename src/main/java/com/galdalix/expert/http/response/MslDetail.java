/*
 * Serializable value object pairing a list of point detail entries with one user point summary,
 * read and written only through plain getters and setters.
 */
package com.galdalix.expert.http.response;

import java.io.Serializable;
import java.util.List;

public class MslDetail implements Serializable{
	
	/**
	 * Null until set; the setter stores the caller's list reference as is.
	 */
	private List<PointDetailList> pointDetailList;

	private UserPointInfos userPointInfo;

	public List<PointDetailList> getPointDetailList() {
		return pointDetailList;
	}

	public void setPointDetailList(List<PointDetailList> pointDetailList) {
		this.pointDetailList = pointDetailList;
	}

	public UserPointInfos getUserPointInfo() {
		return userPointInfo;
	}

	public void setUserPointInfo(UserPointInfos userPointInfo) {
		this.userPointInfo = userPointInfo;
	}
	
	
	
}
