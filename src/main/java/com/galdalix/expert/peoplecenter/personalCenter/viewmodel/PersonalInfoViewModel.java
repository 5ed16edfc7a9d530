/*
 * Backs the personal-info screens: most public methods send one request through getApi() with
 * builder and a BaseSubscriber, then publish the result on a MutableLiveData that the view
 * observes. Avatar, background and signature updates post the new value and then call
 * refreshAccountInfo, which stores the fresh AccountInfo in UserInfoManager before posting it.
 * Residence data reaches liveAddress either from the server's saved address (loadLiveAddress) or
 * from the device position (requestLocation, then loadAddressByLocation), and saveLiveAddress
 * sends an edited address back. saveImageToCache compresses a local image off the main thread and
 * posts the cached path, or null on failure. Every LiveData write uses postValue, which may be
 * called from any thread.
 */
package com.galdalix.expert.peoplecenter.personalCenter.viewmodel;

import io.reactivex.rxjava3.functions.Function;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.common.base.init.AppConfigStore;
import com.common.base.model.AccountInfo;
import com.common.base.model.cases.LiveAddress;
import com.common.base.model.peopleCenter.AddressByCoordinate;
import com.common.base.model.peopleCenter.AddressStreet;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.rest.BaseSubscriber;
import com.common.base.util.upload.UploadPathUtil;
import com.common.base.util.userInfo.UserInfoManager;
import com.galbetra.android.lib.util.ToastUtils;
import com.galbetra.android.lib.util.BitmapUtil;
import com.galbetra.android.lib.util.LocationUtil;
import com.galdalix.expert.peoplecenter.R;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class PersonalInfoViewModel extends BaseViewModel {
    /**
     * 用户信息(个人中心)
     */
    public MutableLiveData<AccountInfo> accountInfo = new MutableLiveData<>();

    /**
     * Set to the URL only after the server accepts it in updateAvatar; a failure leaves it
     * unchanged and shows a toast instead.
     */
    public MutableLiveData<String> avatarUrl = new MutableLiveData<>();
    /**
     * Path of the copy written by saveImageToCache, or null when decoding or saving threw.
     */
    public MutableLiveData<String> savedImagePath = new MutableLiveData<>();

    /**
     * Posted by updateBackground after the request succeeds, holding the value that was sent.
     */
    public MutableLiveData<String> backgroundUrl = new MutableLiveData<>();
    /**
     * Posted by updateSignature after the request succeeds, holding the value that was sent.
     */
    public MutableLiveData<String> signatureUrl = new MutableLiveData<>();

    /**
     * Receives null when there is no location or the saved residence lacks a province, city or
     * area code, and an empty LiveAddress when a coordinate lookup delivers null.
     */
    public MutableLiveData<LiveAddress> liveAddress = new MutableLiveData<>();
    /**
     * Filled by loadLiveStreets and kept apart from streets, which loadStreets fills from the same
     * endpoint, so a load for one list does not notify observers of the other.
     */
    public MutableLiveData<List<AddressStreet>> liveStreets = new MutableLiveData<>();
    public MutableLiveData<List<AddressStreet>> streets = new MutableLiveData<>();
    /**
     * Raw response of the residence update sent by saveLiveAddress.
     */
    public MutableLiveData<Object> addressUpdateResult = new MutableLiveData<>();
    /**
     * First position obtained by requestLocation; once set, later requests reuse it and ask for no
     * new updates.
     */
    private Location lastLocation;

    /**
     * Turns a position into region codes on the server and copies them, with street name and
     * detail address, into a new LiveAddress; a null location posts null and sends no request.
     */
    private void loadAddressByLocation(Location location) {
        if (location != null) {
            builder(getApi().getAddressByCoordinate(location.getLatitude(), location.getLongitude()), new BaseSubscriber<AddressByCoordinate>(this) {
                @Override
                public void onNext(AddressByCoordinate coordinate) {
                    if (coordinate != null) {
                        LiveAddress liveAddress = new LiveAddress();
                        liveAddress.provinceCode = coordinate.provinceCode;
                        liveAddress.cityCode = coordinate.cityCode;
                        liveAddress.areaCode = coordinate.areaCode;
                        liveAddress.streetCode = coordinate.streetCode;
                        liveAddress.streetName = coordinate.streetName;
                        liveAddress.committeeCode = coordinate.committeeCode;
                        liveAddress.detailAddress = coordinate.detailAddress;
                        // The outer-class qualifier is needed because the local variable
                        // liveAddress shadows the field.
                        PersonalInfoViewModel.this.liveAddress.postValue(liveAddress);
                    } else {
                        PersonalInfoViewModel.this.liveAddress.postValue(new LiveAddress());
                    }
                }
                @Override
                public void onError(Throwable e) {
                    // Only the base error handling runs, so liveAddress keeps its previous value.
                    super.onError(e);
                }
            });
        } else {
            liveAddress.postValue(null);
        }
    }

    /**
     * Compresses the image at imagePath through UploadPathUtil with the same fixed width, height
     * and size limits on every call.
     */
    private static Bitmap decodeScaledBitmap(String imagePath, Integer reqWidth) throws Throwable {
        return UploadPathUtil.getCompressedBitmap(imagePath, 500.0F, 500.0F, 307200.0D);
    }

    /**
     * Runs on the main thread because subscribe follows observeOn(mainThread) in saveImageToCache.
     */
    private void onImageSaved(String path) throws Throwable {
        savedImagePath.postValue(path);
    }

    /**
     * Posting null lets observers tell a failed save from a successful one; the error itself is
     * not passed on.
     */
    private void onImageSaveFailed(Throwable e) throws Throwable {
        savedImagePath.postValue(null);
    }

    /** 设置用户头像 */
    public void updateAvatar(String imageUrl) {
        // A null or empty URL sends no request and posts nothing.
        if (!TextUtils.isEmpty(imageUrl)) {
            builder(getApi().updateProfileImage(imageUrl), new BaseSubscriber<Object>(this) {

                @Override
                public void onError(Throwable error) {
                    super.onError(error);
                    // Shows the failure message after the base handling; avatarUrl is not changed.
                    ToastUtils.show(AppConfigStore.getInstance().getContext(), AppConfigStore.getInstance()
                            .getContext()
                            .getString(R.string.people_center_set_avatar_failure));
                }

                @Override
                public void onNext(Object o) {
                    // The URL is posted at once; refreshAccountInfo then reloads the whole account
                    // in a separate request.
                    avatarUrl.postValue(imageUrl);
                    refreshAccountInfo();
                }
            });
        }
    }

    /**
     * Unlike updateAvatar there is no empty check and no error message: the value is sent as
     * given, and on failure only BaseSubscriber's default handling runs, leaving backgroundUrl
     * unchanged.
     */
    public void updateBackground(String imageUrl) {
        builder(getApi().updatePersonalName(imageUrl), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                backgroundUrl.postValue(imageUrl);
                refreshAccountInfo();
            }
        });
    }

    /**
     * Same pattern as updateBackground: sent without an empty check, with signatureUrl posted and
     * the account reloaded only on success.
     */
    public void updateSignature(String imageUrl) {
        builder(getApi().updateNickname(imageUrl), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                signatureUrl.postValue(imageUrl);
                refreshAccountInfo();
            }
        });
    }

    public void saveImageToCache(String imagePath) {
        // Observable.just(1) only starts the chain, and its 1 is what reaches decodeScaledBitmap
        // as reqWidth; decoding and saving run on the io scheduler, and the outcome is delivered
        // on the Android main thread.
        Observable.just(1)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())

                .map(reqWidth -> decodeScaledBitmap(imagePath, reqWidth))

                .map(new Function<Bitmap, String>() {
                    @Override
                    public String apply(Bitmap bitmap) {
                        // Passes "/dzj" and the external cache directory path to
                        // BitmapUtil.saveBitmap, whose return value becomes the posted path; if
                        // external storage is unavailable getExternalCacheDir returns null, the
                        // call throws, and the error path posts null.
                        return BitmapUtil.saveBitmap(bitmap, "/dzj", AppConfigStore.getInstance()
                                .getContext()
                                .getExternalCacheDir()
                                .getAbsolutePath());
                    }
                })
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

                .subscribe(path -> onImageSaved(path), error -> onImageSaveFailed(error));
    }


    /**
     * 获取用户信息
     */
    public void refreshAccountInfo() {
        BaseSubscriber<AccountInfo> subscriber = new BaseSubscriber<AccountInfo>(this, false) {
            @Override
            public void onNext(AccountInfo mUserInfo) {
                // The shared UserInfoManager copy is updated before posting, so code reading it
                // sees the same account as this screen's observers.
                UserInfoManager.getInstance().setAccountInfo(mUserInfo);
                accountInfo.postValue(mUserInfo);
            }
        };
        builder(getApi().getAccountInfo(), subscriber);
    }

    /**
     * Lists the child areas of the given code into streets; there is no error override, so a
     * failure posts nothing.
     */
    public void loadStreets(String committeeCode) {
        builder(getApi().listAreasByParent(committeeCode), new BaseSubscriber<List<AddressStreet>>(this) {
            @Override
            public void onNext(List<AddressStreet> addressStreets) {
                streets.postValue(addressStreets);
            }
        });
    }
    /**
     * Fetches the saved current residence; street and committee codes may be empty, but a missing
     * province, city or area code makes the whole address count as absent.
     */
    public void loadLiveAddress() {

        builder(getApi().getCurrentResidence(), new BaseSubscriber<LiveAddress>(this) {
            @Override
            public void onNext(LiveAddress liveAddress) {
                if (liveAddress == null || TextUtils.isEmpty(liveAddress.provinceCode) || TextUtils.isEmpty(liveAddress.cityCode) ||
                    TextUtils.isEmpty(liveAddress.areaCode)) {
                    PersonalInfoViewModel.this.liveAddress.postValue(null);
                } else {
                    PersonalInfoViewModel.this.liveAddress.postValue(liveAddress);
                }
            }
        });
    }

    /**
     * Same request as loadStreets, but the result goes to liveStreets.
     */
    public void loadLiveStreets(String committeeCode) {
        builder(getApi().listAreasByParent(committeeCode), new BaseSubscriber<List<AddressStreet>>(this) {
            @Override
            public void onNext(List<AddressStreet> addressStreets) {
                liveStreets.postValue(addressStreets);
            }
        });
    }

    /**
     * Uses the cached position when present; otherwise starts location updates and stops them
     * after the first usable fix, which is cached and then looked up. The lint permission check is
     * suppressed, so nothing here verifies location permission.
     */
    @SuppressLint("MissingPermission")
    public void requestLocation() {
        if (lastLocation != null) {
            loadAddressByLocation(lastLocation);
        } else {
            LocationUtil.requestLocationUpdates(2000L, 10L, new LocationUtil.OnLocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Only the first fix counts; any callback arriving after lastLocation is set
                    // is ignored.
                    if (lastLocation == null) {
                        lastLocation = location;
                        LocationUtil.stopLocationUpdates();
                        loadAddressByLocation(location);
                    }
                }

                @Override
                public void onLocationReceived(Location location) {
                    // Unlike onLocationChanged, this replaces an existing cached fix, but it skips
                    // null.
                    if (location != null) {
                        lastLocation = location;
                        LocationUtil.stopLocationUpdates();
                        loadAddressByLocation(location);
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }
            });
        }
    }

    /**
     * Needed when no fix arrives, since requestLocation stops updates only after receiving one.
     */
    public void stopLocationUpdates() {
        LocationUtil.stopLocationUpdates();
    }

    /**
     * Builds an address command tagged LIVE_NOW_ADDRESS from the given codes and sends it; a null
     * address sends nothing.
     */
    public void saveLiveAddress(LiveAddress liveAddress) {
        if (liveAddress != null) {
            PersonalBaseInfo.UserAddressCommandBean addressCommandBean = new PersonalBaseInfo.UserAddressCommandBean();
            // An empty detail address is sent as null rather than as an empty string.
            addressCommandBean.detailAddress = TextUtils.isEmpty(liveAddress.detailAddress) ? null : liveAddress.detailAddress;
            addressCommandBean.provinceCode = liveAddress.provinceCode;
            addressCommandBean.cityCode = liveAddress.cityCode;
            addressCommandBean.areaCode = liveAddress.areaCode;
            addressCommandBean.streetCode = liveAddress.streetCode;
            addressCommandBean.committeeCode = liveAddress.committeeCode;
            addressCommandBean.addressType = "LIVE_NOW_ADDRESS";
            BaseSubscriber<Object> subscriber = new BaseSubscriber<Object>(this, false) {
                @Override
                public void onNext(Object data) {
                    addressUpdateResult.postValue(data);
                }
            };
            builder(getApi().updateCurrentResidence(addressCommandBean), subscriber);
        }
    }
}
