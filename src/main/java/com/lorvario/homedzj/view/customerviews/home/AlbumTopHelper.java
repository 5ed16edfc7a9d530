package com.lorvario.homedzj.view.customerviews.home;

import com.common.base.model.HomeConfig;
import com.common.base.model.HomeContentBean;

/**
 * The top helper as album and banner views call it.
 */
public class AlbumTopHelper extends HomeItemTopHelper {

    public void setConfig(HomeConfig config) {
        setHomeConfig(config);
    }

    public void setContent(HomeContentBean content) {
        setData(content);
    }
}
