/*
 * Runs one system fingerprint scan and reports the result through FingerprintCallback. Callers set
 * the encrypt flag and any saved iv, can attach an activity, and then start the scan with
 * authenticate or setCallback. On a successful scan in encrypt mode, a fresh random iv replaces
 * the stored one before the callback sees it. In every other case the stored iv is passed back as
 * it was.
 */
package com.lorvario.fingerprint;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.util.Base64;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.security.SecureRandom;

/**
 * 指纹验证：用系统指纹识别验证用户。录入（encrypt）时生成新的 iv 交给回调保存，
 * 验证时回调拿到之前保存的 iv，用它向服务端换取登录凭证。
 */
public class FingerprintAuth {
    /**
     * errorCode 7 即 FingerprintManager.FINGERPRINT_ERROR_LOCKOUT：失败次数过多。
     */
    public interface FingerprintCallback {
        void onSuccess(boolean isSavePassword, String iv);

        void onError(boolean isSavePassword, String iv, int errorCode);

        void onFailed();

        void onCancel();
    }

    private final Context context;
    /**
     * Once attach has run, system-service lookups use this instead of context.
     */
    private Activity activity;
    private String keyName;
    private boolean encrypt;
    /**
     * Base64 text that is passed to every callback. Only a successful scan with encrypt set
     * replaces it.
     */
    private String iv;
    private FingerprintCallback callback;
    /**
     * Holds the signal of the most recent scan only. The destroy observer cancels whichever signal
     * is stored here at that moment.
     */
    private CancellationSignal cancellationSignal;

    public FingerprintAuth(Context context) {
        this.context = context;
    }

    /**
     * The activity must implement LifecycleOwner, or the cast below throws ClassCastException.
     */
    public void attach(Activity activity) {
        this.activity = activity;
        // A scan still running when the activity is destroyed is cancelled with it.
        ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && cancellationSignal != null) {
                cancellationSignal.cancel();
                cancellationSignal = null;
            }
        });
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    /**
     * 设置回调并立即开始验证
     */
    public void setCallback(FingerprintCallback callback) {
        authenticate(callback);
    }

    private FingerprintManager getManager() {
        Context host = activity != null ? activity : context;
        return host.getSystemService(FingerprintManager.class);
    }

    /**
     * 设备有指纹硬件且已录入指纹
     */
    public boolean isSupported() {
        FingerprintManager manager = getManager();
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    public void authenticate(FingerprintCallback callback) {
        // The anonymous callback reads this field when each event fires. Calling authenticate
        // again therefore sends the events of a scan that is still running to the new listener as
        // well.
        this.callback = callback;
        if (!isSupported()) {
            // This path always reports false for isSavePassword, whatever encrypt is. No signal is
            // created here, so the destroy observer has nothing to cancel.
            callback.onError(false, iv, FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE);
            return;
        }
        cancellationSignal = new CancellationSignal();
        getManager().authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                if (encrypt) {
                    // 16 random bytes Base64-encode to 24 characters, the last two of which are
                    // '=' padding. NO_WRAP keeps a line break out of the result.
                    byte[] bytes = new byte[16];
                    new SecureRandom().nextBytes(bytes);
                    iv = Base64.encodeToString(bytes, Base64.NO_WRAP);
                }
                FingerprintAuth.this.callback.onSuccess(encrypt, iv);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Both cancel codes go to onCancel. Every other code, lockout included, goes to
                // onError with the iv as it stood, because a new iv is made only on success.
                if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED
                        || errorCode == FingerprintManager.FINGERPRINT_ERROR_USER_CANCELED) {
                    FingerprintAuth.this.callback.onCancel();
                } else {
                    FingerprintAuth.this.callback.onError(encrypt, iv, errorCode);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // Fires for a finger that did not match. No iv is produced, and nothing here ends
                // the scan.
                FingerprintAuth.this.callback.onFailed();
            }
        }, null);
    }
}
