/*
 * Base fragment that reports each page's start on resume and its end on pause to Umeng's
 * MobclickAgent under getHId(), printing and swallowing any exception.
 */
package com.galdalix.expert.fragment;

import com.mdx.mobile.activity.MFragment;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends MFragment{
	
	@Override
	protected void pause() {
		try{
			super.pause();
			MobclickAgent.onPageEnd(getHId());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	@Override
	protected void resume() {
		try{
			super.resume();
			MobclickAgent.onPageStart(getHId()); // 统计页面
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
