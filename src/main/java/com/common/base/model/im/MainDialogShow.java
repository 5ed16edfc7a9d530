package com.common.base.model.im;

/**
 * @desc 首页弹窗实体
 */

public class MainDialogShow {
    /*
        {
            "popUpImageUrl": "",
            "h5Url": "",
            "nativeUrl": "",
            "themeCode": "IM.tab"
        }
     */


    public String popUpImageUrl;//图片
    public String h5Url;//h5地址
    public String nativeUrl;//原生地址
    public String themeCode;// 主体代号

    /**
     * Defaults to true, so the image scales by height unless this is cleared.
     */
    public boolean resieHeight = true;//是否需要缩放(根据高缩放)
}
