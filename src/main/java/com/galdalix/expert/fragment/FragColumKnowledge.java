package com.galdalix.expert.fragment;

import com.galdalix.expert.F;
import com.galdalix.expert.adapter.AdaFragColumVKnowledge;
import com.galdalix.expert.json.MaterialListJson;
import com.mdx.mobile.adapter.MAdapter;

import java.util.List;

/** The knowledge column of the medical popularization page, listed as the video column is. */
public class FragColumKnowledge extends FragColumVideo {

    @Override
    protected String getCatagoryId() {
        return F.SECOND_CATAGORY_ID;
    }

    @Override
    protected MAdapter<MaterialListJson.Catagory> createAdapter(List<MaterialListJson.Catagory> list) {
        return new AdaFragColumVKnowledge(getActivity(), list);
    }
}
