/*
 * Serializable holder for a single point entry: an int count, a float point amount and an
 * operation type string. MslDetail keeps a list of these.
 */
package com.galdalix.expert.http.response;

import java.io.Serializable;

public class PointDetailList implements Serializable{
	
	private int num;
	
	private float point;
	
	private String opType;
	

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public float getPoint() {
		return point;
	}

	public void setPoint(float point) {
		this.point = point;
	}

	public String getOpType() {
		return opType;
	}

	public void setOpType(String opType) {
		this.opType = opType;
	}
}
