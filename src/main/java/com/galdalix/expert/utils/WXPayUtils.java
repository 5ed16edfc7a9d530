/*
 * Only stores the given Context; declares no other behavior.
 */
package com.galdalix.expert.utils;

import android.content.Context;

/** 微信支付工具类
 * 
 *
 */
public class WXPayUtils {
	private Context context;
	
	public WXPayUtils(Context context) {
		
		this.context = context;
	}

}
