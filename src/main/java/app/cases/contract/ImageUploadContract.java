/*
 * Pairs a view that receives an uploaded image's URL as a String with a presenter that uploads an
 * android.net.Uri along with three Strings.
 */
package app.cases.contract;

import android.net.Uri;

import com.common.base.view.base.BasePresenter;
import com.common.base.view.base.BaseView;

public interface ImageUploadContract {

    interface ImageUploadView extends BaseView {

        void showImageUrl(String imageUrl);

    }

    interface ImageUploadPresenter extends BasePresenter<ImageUploadView> {

        void uploadImage(String url, String keyWord, Uri file, String type);

    }

}
