/*
 * Holds two unread counters, one for cases and one for points, as primitive ints that read as 0
 * until set.
 */
package com.galdalix.expert.http.response;

import java.io.Serializable;

public class UnReadCount implements Serializable {
	private int Case;
	private int Point;

	public int getCase() {
		return Case;
	}

	public void setCase(int aCase) {
		Case = aCase;
	}

	public int getPoint() {
		return Point;
	}

	public void setPoint(int point) {
		Point = point;
	}
}
