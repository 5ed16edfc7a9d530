/*
 * Shows a single, unpaged list of articles requested with type 2. DaateLoad asks for the banner
 * first. A successful banner reply saves its first item's image URL in shared preferences under
 * "imgUrl" and then requests the list, whose adapter reads that stored URL back.
 */
package com.galdalix.expert.activity.medicinesuccinct.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galdalix.expert.R;
import com.galdalix.expert.adapter.AdaMinkavView;
import com.galdalix.expert.fragment.BaseFragment;
import com.galdalix.expert.json.ArticleBannerJson;
import com.galdalix.expert.json.LArticleInfoJson;
import com.galdalix.expert.widget.GlobalUtil;
import com.mdx.mobile.http.Son;
import com.mdx.mobile.http.Updateone;
import com.mdx.mobile.http.json.Updateone2json;
import com.mdx.mobile.log.ToastShow;

public class FragDoctorPatientRelationShip extends BaseFragment{
	
	private ListView frag_list_content;
	private AdaMinkavView adapter;
	
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frag_doctorpatienrelationship);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View  oncreateView= super.onCreateView(inflater, container, savedInstanceState);
		// The list is a plain ListView with no pull-to-refresh, so each load swaps in a whole new
		// adapter.
		frag_list_content = (ListView) contextView.findViewById(R.id.frag_list_content);
		return oncreateView;
	}
	
	public void DaateLoad(){
		dataLoad(new int[]{0});
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void dataLoad(int[] types) {
		switch (types[0]) {
		case 0:
			loadData(new Updateone[]{new Updateone2json("listArticleBanner",new String[][]{{"type", "2"}})});
			break;
		case 1:
			// No page parameter is sent here, so the list holds only what one request returns.
			loadData(new Updateone[]{new Updateone2json("listDoctorArticleInfo",new String[][]{{"type", "2"}})});
			break;

		default:
			break;
		}
		
	}
	
	@Override
	public void disposeMessage(Son son) throws Exception {
		// A reply whose build is null is ignored, so nothing on screen changes.
		if (son.build != null) {
			if (son.mgetmethod.equals("listArticleBanner")) {
				ArticleBannerJson json = (ArticleBannerJson) son.build;
				if (json.code.equals("200")) {
					
					// With no banner items the stored preference is left as it was, so the list
					// uses whatever URL an earlier load saved.
					if (json.caseDiagnoseItems != null && json.caseDiagnoseItems.size() > 0) {
						GlobalUtil.sharedPreferencesSaveOrUpdate(getActivity(), "imgUrl", json.caseDiagnoseItems.get(0).imgUrl);
					}
					
					dataLoad(new int[]{1});
				} else {
					ToastShow.Toast(getActivity(), json.message);
				}
			}
			if(son.mgetmethod.equals("listDoctorArticleInfo")){
				LArticleInfoJson json = (LArticleInfoJson) son.build;
				if (json.code.equals("200")) {
					// The adapter wraps this reply's article list directly; nothing is kept
					// between loads.
					adapter = new AdaMinkavView(getActivity(), json.data.articleList, GlobalUtil.sharedPreferencesRead(getActivity(), "imgUrl"));
					frag_list_content.setAdapter(adapter);
				}else{
					ToastShow.Toast(getActivity(), json.message);
				}
			}
		}
		
	}
	


}
