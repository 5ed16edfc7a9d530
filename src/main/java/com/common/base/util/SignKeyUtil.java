/*
 * Keeps the request-signing key in a volatile cache and supplies it through getSignKeyModel. While
 * nothing has been loaded, that method returns a built-in default for the current environment.
 * loadSignKeysFromStore and refreshSignKeys read a JSON list of keys from AppConfig's
 * signKeyStore, or from the SIGN_SECRET_KEY entry of an assets file when that is empty. They pick
 * the entry with the highest keyVersion, decode it with StringUtils.decodeKey, and record the
 * source string in savedKeyStore. downloadSignKeys saves a fetched key file to preferences and
 * calls refreshKeyIfChanged, which schedules refreshSignKeys only when signKeyStore differs from
 * savedKeyStore.
 */
package com.common.base.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.common.base.init.AppConfigStore;
import com.common.base.model.AppSettings;
import com.common.base.model.GlobalSettingsObject;
import com.common.base.model.SignKeyModel;
import com.common.base.util.download.FileDownloader;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.LogUtils;
import com.galbetra.android.lib.util.SpUtil;
import com.galbetra.android.lib.util.ThreadUtils;
import com.galbetra.android.lib.util.file.FileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

import com.galdalix.expert.BuildConfig;

/**
 * 签名密钥工具类
 * 负责签名密钥的获取、存储和管理
 */
public class SignKeyUtil {

    /**
     * resolveSignKeyName chooses between these two names, and downloadSignKeys uses the chosen one
     * as the SpUtil preference key.
     */
    private static final String SIGN_KEYS_NAME = "SIGN_KEYS";
    private static final String SIGN_KEYS_TEST_NAME = "SIGN_KEYS_TEST";
    /**
     * The field is volatile, so a model assigned on the thread that runs refreshSignKeys is
     * visible to getSignKeyModel callers on other threads.
     */
    private static volatile SignKeyModel cachedSignKeyModel;
    /**
     * This holds the source string of the last key that decoded to a non-empty value.
     * refreshKeyIfChanged compares AppConfig's signKeyStore against it.
     */
    private static String savedKeyStore = "";

    /**
     * 获取签名密钥名称
     * 根据当前环境返回对应的签名密钥名称
     *
     * @return 签名密钥名称
     */
    static String getSignKeyName() {
        return resolveSignKeyName();
    }

    /**
     * 获取默认签名密钥模型
     * 当没有已加载的密钥时返回默认密钥
     *
     * @return 签名密钥模型
     */
    private static SignKeyModel createDefaultSignKeyModel() {
        boolean isProduction = isProduction();
        SignKeyModel defaultModel = new SignKeyModel();
        // keyVersion and the encoded text both depend on isProduction. The text is decoded with
        // mode 1 in production and mode 2 otherwise.
        defaultModel.keyVersion = isProduction ? 1 : 1733125713353L;
        String encodedKey = isProduction
                ? "}ujc0%a%1c1YXZM!3LH^ssknki05!7>EA5ss61#zT@:@2D7s8:kphqpUt.)-uRZ-UAV+0)74mWdYEna8UC?+.j]sQR2_W29>g2Pz"
                : "BfqsjC21ebe94BB1aGfSLnPoMDqgx4IyhCfj0qlX7VM=";
        defaultModel.signKey = StringUtils.decodeKey(encodedKey, isProduction ? 1 : 2);
        return defaultModel;
    }

    /**
     * 下载签名密钥
     * 从远程服务器获取最新的签名密钥文件并保存到本地
     */
    public static void downloadSignKeys() {
        Context context = AppConfigStore.getInstance().getContext();
        final java.io.File file = FileUtils.getFile("sign_keys_file", context);
        String url = getSignKeyUrl();
        // Only onSuccess changes state. A failure is logged and leaves the cached key and
        // preferences as they were.
        FileDownloader.download(url, file, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure() {
                LogUtils.error("sign_keys_file=========ERROR");
            }

            @Override
            public void onProgress(long totalBytes, long downloadedBytes, boolean isComplete) {
            }

            @Override
            public void onSuccess() {
                String result = FileUtils.readFile(file);
                // An empty download does not overwrite the stored preference and does not trigger
                // a refresh.
                if (!TextUtils.isEmpty(result)) {
                    SpUtil.putString(getSignKeyName(), result);
                    refreshKeyIfChanged();
                }
                LogUtils.debug("AppSignKeyUtil====" + (TextUtils.isEmpty(result) ? "empty" : "downloaded"));
            }
        });
    }

    /**
     * 获取签名密钥URL
     * 根据当前环境（测试/生产）返回对应的URL
     *
     * @return 签名密钥URL
     */
    private static String getSignKeyUrl() {
        String betaUrl = "http://test-2023.app" +
                ".example/2024-10/16/42768793928243404800/sign.json";
        return isProduction() ? "https://vod-storage" +
                ".example:443/2024-10%2F18%2F42768970361438830592%2Fsign.json" : betaUrl;
    }

    /**
     * 获取当前的签名密钥
     * 优先使用缓存，如果缓存为空则使用默认密钥
     *
     * @return 签名密钥模型
     */
    public static SignKeyModel getSignKeyModel() {
        SignKeyModel model = cachedSignKeyModel;
        // While the cache is null, each call builds and decodes a fresh default model, and nothing
        // stores it.
        return model == null ? createDefaultSignKeyModel() : model;
    }

    /**
     * 读取assets中的签名密钥
     *
     * @return 密钥，读取失败时返回空字符串
     */
    public static String readSignSecretFromAssets() {
        String data = "";
        AssetManager assetManager = AppConfigStore.getInstance().getContext().getAssets(); // 获取AssetManager实例
        try {
            String fileName = isProduction() ? "pro_global.json" : "global.json"; // 要读取的文件名
            StringBuilder stringBuilder = new StringBuilder();
            // The try-with-resources block closes both the reader and the asset stream, even when
            // reading throws.
            try (InputStream is = assetManager.open(fileName); // 打开文件
                 BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line).append("\n");
                }
            }
            String fileContent = stringBuilder.toString();
            GlobalSettingsObject settingsList = new Gson().fromJson(fileContent,
                    new TypeToken<GlobalSettingsObject>() {
                    }.getType());
            // If the JSON has no data list, this throws, and the outer catch returns "". If no
            // entry's code matches, data stays "". The first matching entry wins.
            for (AppSettings appSettings : settingsList.data) {
                if (TextUtils.equals("SIGN_SECRET_KEY", appSettings.code)) {
                    data = appSettings.value;
                    break;
                }
            }
            LogUtils.debug("AppSignKeyUtil==fileContent=" + fileName);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return data;
    }

    /**
     * 获取签名密钥名称，根据当前环境返回
     */
    private static String resolveSignKeyName() {
        return (isProduction() ? SIGN_KEYS_NAME : SIGN_KEYS_TEST_NAME);
    }

    /**
     * 从存储中加载签名列表
     */
    public static void loadSignKeysFromStore() {
        String keyStore = AppConfig.getInstance().signKeyStore;
        LogUtils.debug("AppSignKeyUtil==keyStore=" + (TextUtils.isEmpty(keyStore) ? "empty" : "present"));
        // An empty store value falls back to the assets secret, which is then parsed as the same
        // key-list JSON.
        keyStore = TextUtils.isEmpty(keyStore) ? readSignSecretFromAssets() : keyStore;
        if (!TextUtils.isEmpty(keyStore)) {
            Gson gson = new Gson();
            List<SignKeyModel> signKeyModelList;
            try {
                Type type = new TypeToken<List<SignKeyModel>>() {
                }.getType();
                signKeyModelList = gson.fromJson(keyStore, type);
            } catch (Exception e) {
                Type type = new TypeToken<List<SignKeyModel>>() {
                }.getType();
                String allKeyJson = readSignSecretFromAssets();
                // This fallback parse sits inside the catch, so an exception it throws propagates
                // to the caller.
                signKeyModelList = gson.fromJson(allKeyJson, type);
            }
            if (!ListUtils.isEmpty(signKeyModelList)) {
                SignKeyModel keyModel = signKeyModelList.get(0);
                for (SignKeyModel model : signKeyModelList) {
                    // The strict comparison keeps the earliest entry on ties. For versions [3, 7,
                    // 7, 5], the first 7 is chosen.
                    if (model.keyVersion > keyModel.keyVersion) {
                        keyModel = model;
                    }
                }
                String key = StringUtils.decodeKey(keyModel.key, keyModel.signType);
                if (!TextUtils.isEmpty(key)) {
                    // Replaces the object here. refreshSignKeys also publishes a new object, so
                    // holders of the old reference keep its old values.
                    cachedSignKeyModel = new SignKeyModel();
                    LogUtils.debug("AppSignKeyUtil==keyVersion=" + keyModel.keyVersion);
                    cachedSignKeyModel.keyVersion = keyModel.keyVersion;
                    cachedSignKeyModel.signKey = key;
                    savedKeyStore = keyStore;
                }
            }
        }
    }

    /**
     * 是否使用生产环境：非调试构建，或当前地址为正式、预发布、htyw 环境时为真
     */
    private static boolean isProduction() {
        // DEBUG builds count as production only when getIp() equals one of the three listed
        // addresses. Any non-debug build is always production.
        return !BuildConfig.DEBUG || AppConfigStore.getInstance().getIp().equals("https://m.app.example/") || AppConfigStore.getInstance
                ().getIp().equals("https://uat-m.app.example/") || AppConfigStore.getInstance().getIp().equals("https://htyw-m.app.example/");
    }

    private static void refreshSignKeys() {
        String keyStore = AppConfig.getInstance().signKeyStore;
        LogUtils.debug("AppSignKeyUtil==refreshKey-keyStore=" + (TextUtils.isEmpty(keyStore) ? "empty" : "present"));
        keyStore = TextUtils.isEmpty(keyStore) ? readSignSecretFromAssets() : keyStore;
        if (!TextUtils.isEmpty(keyStore)) {
            Gson gson = new Gson();
            List<SignKeyModel> signKeyModelList;
            try {
                // SignKeyListTypeToken and SignKeyListFallbackTypeToken both resolve to
                // List<SignKeyModel>, so both parses expect the same JSON shape.
                Type type = new SignKeyListTypeToken().getType();
                signKeyModelList = gson.fromJson(keyStore, type);
            } catch (Exception e) {
                Type type = new SignKeyListFallbackTypeToken().getType();
                String allKeyJson = readSignSecretFromAssets();
                signKeyModelList = gson.fromJson(allKeyJson, type);
            }
            if (!ListUtils.isEmpty(signKeyModelList)) {
                SignKeyModel keyModel = signKeyModelList.get(0);
                for (SignKeyModel model : signKeyModelList) {
                    if (model.keyVersion > keyModel.keyVersion) {
                        keyModel = model;
                    }
                }
                String key = StringUtils.decodeKey(keyModel.key, keyModel.signType);
                LogUtils.debug("AppSignKeyUtil=refreshKey=keyVersion=" + keyModel.keyVersion);
                if (!TextUtils.isEmpty(key)) {
                    // The replacement model is filled in completely before the single volatile
                    // write, so readers see either the old key or the new key with its matching
                    // version.
                    SignKeyModel refreshed = new SignKeyModel();
                    refreshed.keyVersion = keyModel.keyVersion;
                    refreshed.signKey = key;
                    cachedSignKeyModel = refreshed;
                    savedKeyStore = keyStore;
                }
            }
        }
    }

    public static void refreshKeyIfChanged() {
        LogUtils.debug("AppSignKeyUtil==refreshKey=");
        String newKeys = AppConfig.getInstance().signKeyStore;
        // TextUtils.equals treats two nulls as equal, so an unchanged value, null included, skips
        // the refresh.
        if (TextUtils.equals(savedKeyStore, newKeys)) {
            return;
        }
        // The parse and decode run through ThreadUtils.execute instead of inline, so this method
        // returns before the cache is updated.
        ThreadUtils.execute(SignKeyUtil::refreshSignKeys);
    }
}
