/*
 * Plain holder of four public strings set by the constructor; format builds one with caseId and
 * type left null.
 */
package banner;

/**
 * 提示信息：url 为要提示的文字，caseId、type、content 说明提示来自哪个病例、哪一步及当时填写的内容
 */
public class BannerLiveItemHelper {
    public String caseId;
    public String type;
    public String content;
    public String url;

    public BannerLiveItemHelper(String caseId, String type, String content, String url) {
        this.caseId = caseId;
        this.type = type;
        this.content = content;
        this.url = url;
    }

    public static BannerLiveItemHelper format(String content, String url) {
        return new BannerLiveItemHelper(null, null, content, url);
    }
}
