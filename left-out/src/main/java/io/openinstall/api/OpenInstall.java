/*
 * Serves as the SDK's single entry point, holding one instance per process that initialize creates
 * under a lock from the application context, while getInstance throws until then. The privacy and
 * identity setters write into the shared SdkConfig and, for some values, the core's settings as
 * well. Install parameters, deep links and share reports each run as a task on the shared core,
 * and their callbacks swap null results for defaults before reaching the caller. start adds the
 * request interceptors and runs the start task on its first call only, and events go through the
 * collector built on the same core.
 */
package io.openinstall.api;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.openinstall.sdk.global.CommonParamsInterceptor;
import io.openinstall.sdk.global.DeepLinkReportTask;
import io.openinstall.sdk.global.DeepLinkTask;
import io.openinstall.sdk.global.DefaultSdkCore;
import io.openinstall.sdk.global.DeviceInfoProvider;
import io.openinstall.sdk.global.EventCollector;
import io.openinstall.sdk.global.HeaderInterceptor;
import io.openinstall.sdk.global.InstallParamTask;
import io.openinstall.sdk.global.LogUtils;
import io.openinstall.sdk.global.ManifestUtils;
import io.openinstall.sdk.global.ResultInfo;
import io.openinstall.sdk.global.SdkConfig;
import io.openinstall.sdk.global.SdkCore;
import io.openinstall.sdk.global.ShareReportTask;
import io.openinstall.sdk.global.ShareRequest;
import io.openinstall.sdk.global.StartTask;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenInstall {

    /**
     * Shared by every task this class creates and by the collector, so interceptors added in start
     * apply to them all.
     */
    private final SdkCore core;
    private final EventCollector collector;

    /**
     * Flips from false to true once, on the first call to start, and never resets.
     */
    private final AtomicBoolean started;
    private final SdkConfig config;

    /**
     * Null until initialize runs, and only read or written while holding lock.
     */
    private static OpenInstall instance = null;
    private static final Object lock = new Object();

    /**
     * Runs only inside initialize's synchronized block, so at most once per process. The config is
     * filled before the core is built, and auto collection starts immediately if the core's stored
     * settings ask for it.
     */
    private OpenInstall(@NonNull Context context, @NonNull String appKey) {
        started = new AtomicBoolean(false);
        config = SdkConfig.getInstance();
        config.setEnabled(true);
        config.setContext(context);
        config.setAppKey(appKey);
        core = new DefaultSdkCore();
        collector = new EventCollector(core);
        if (core.getSettings().isAutoCollect()) {
            collector.startAutoCollect();
        }
    }

    @NonNull
    public static String getVersion() {
        return "1.0.0";
    }

    /**
     * Never creates the instance; callers must run initialize first or get an
     * IllegalStateException.
     */
    public static OpenInstall getInstance() {
        synchronized (lock) {
            if (instance == null) {
                throw new IllegalStateException("OpenInstall is not initialized in this process. Make sure to call OpenInstall.initialize(Context) first.");
            }
            return instance;
        }
    }

    /**
     * Reads the key from the manifest; a null or empty key throws before any instance is created.
     */
    public static OpenInstall initialize(@NonNull Context context) {
        String appKey = ManifestUtils.getAppKey(context);
        if (TextUtils.isEmpty(appKey)) {
            throw new IllegalArgumentException("Please config AppKey in AndroidManifest.xml");
        }
        return initialize(context, appKey);

    }

    /**
     * A later call, even with a different key, returns the existing instance and ignores the new
     * key.
     */
    public static OpenInstall initialize(@NonNull Context context, @NonNull String appKey) {
        if (LogUtils.enabled) {
            LogUtils.debug("SDK Version : " + getVersion());
        }
        // A context whose application context is null cannot be kept for the process lifetime, so
        // it is rejected here.
        if (context.getApplicationContext() == null) {
            throw new IllegalArgumentException("OpenInstall.initialize method was passed the wrong Context parameter");
        }
        Context ctx = context.getApplicationContext();
        // The lock covers both the null check and the assignment, so two threads cannot build two
        // instances.
        synchronized (lock) {
            if (instance == null) {
                instance = new OpenInstall(ctx, appKey);
            } else if (LogUtils.enabled) {
                LogUtils.debug("OpenInstall is already initialized in this process");
            }
            return instance;
        }
    }

    /**
     * Static, so it can be called before initialize and affects logging in initialize itself.
     */
    public static void setDebug(boolean debug) {
        LogUtils.enabled = debug;
    }

    /**
     * 禁止模拟器检测
     */
    public void disableCheckSimulator() {
        config.setCheckSimulatorDisabled(true);
    }

    /**
     * 禁止获取 ANDROID ID
     */
    public void disableFetchAndroidId() {
        config.setFetchAndroidIdDisabled(true);
    }

    /**
     * 禁止读取剪切板
     */
    public void disableFetchClipData() {
        config.setClipDataEnabled(Boolean.FALSE);
    }

    /**
     * 设置 ANDROID ID
     */
    public void setAndroidId(String androidId) {
        config.setAndroidId(androidId);
    }

    /**
     * 设置 剪切板内容
     */
    public void setClipData(ClipData clipData) {
        config.setClipData(clipData);
    }

    /**
     * 设置是否为模拟器
     */
    public void setSimulator(boolean is) {
        config.setSimulator(is);
    }

    /**
     * 是否自动采集
     */
    public void setAutoCollect(boolean auto) {
        // The collector is switched first, then the choice is stored in the core settings, which
        // the constructor reads when the instance is created.
        if (auto) {
            collector.startAutoCollect();
        } else {
            collector.stopAutoCollect();
        }
        core.getSettings().setAutoCollect(auto);
    }

    /**
     * 设置业务 ID
     */
    public void setBizID(String bizId) {
        // Written to both places because config and core settings each keep their own copy.
        config.setBizId(bizId);
        core.getSettings().setBizId(bizId);
    }

    /**
     * 获取安装时携带的参数，超时默认10
     */
    public void getInstallParam(ResultCallBack<OpData> callback) {
        // Uses a timeout of 10; the unit is whatever InstallParamTask.setTimeout expects.
        this.getInstallParam(10, callback);
    }

    /**
     * 获取安装时携带参数
     * @param timeout 超时时间
     * 在此函数回调中参数数据不允许为null
     */
    public void getInstallParam(int timeout, ResultCallBack<OpData> callback) {
        if (LogUtils.enabled) {
            LogUtils.debug("getInstallParam");
        }

        // The wrapper replaces a null result with an empty OpData, so onSuccess never receives
        // null; callback itself must be non-null or the result delivery throws.
        InstallParamTask action = new InstallParamTask(core, false, new AbsParameterCallBack() {
            @Override
            public void onInstallData(OpData data) {
                if (data == null) {
                    data = new OpData();
                }
                callback.onSuccess(data);
            }
        });
        action.setTimeout(timeout);
        action.execute();
    }

    /**
     * 注册 Activity 生命周期回调，处理唤醒
     */
    public void registerDeepLinkCallback(Application application, ResultCallBack<OpData> deepLinkCallback) {
        if (LogUtils.enabled) {
            LogUtils.debug("registerDeepLinkCallback");
        }
        // Each call registers another lifecycle handler, so calling it twice delivers wake-ups
        // twice; a null callback is allowed and simply drops the result.
        application.registerActivityLifecycleCallbacks(new WakeUpHandler(this) {
            @Override
            void onWakeUpFinished(OpData data, Uri uri) {
                if (deepLinkCallback != null) {
                    deepLinkCallback.onSuccess(data);
                }
            }
        });
    }

    /**
     * 处理唤醒 Intent
     * @param intent 唤醒 App 的 Intent
     * @param callback 唤醒回调
     */
    public void handleDeepLink(Intent intent, ResultCallBack<OpData> callback) {
        if (LogUtils.enabled) {
            LogUtils.debug("handleDeepLink");
        }
        handleIntent(intent, false, callback);
    }

    // internal 为 true 时，无效 Intent 不回调错误
    final void handleIntent(Intent intent, boolean internal, ResultCallBack<OpData> callback) {
        if (isViewIntent(intent)) {
            // Marked before the task runs so isViewIntent rejects this same intent later, which
            // keeps a lifecycle handler and a manual handleDeepLink call from processing it twice.
            intent.putExtra("_OP_HANDLED_", true);
            Uri uri = intent.getData();
            DeepLinkTask action = new DeepLinkTask(core, uri, new AbsParameterCallBack() {
                @Override
                public void onInstallData(OpData data) {
                    // The deep link is reported before the caller is notified, and the report has
                    // no callback of its own.
                    reportDeepLink(uri);
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                }
            });
            action.execute();
        } else if (!internal && callback != null) {
            callback.onError(OpError.fromInner(ResultInfo.Status.INVALID_INTENT));
        }

    }

    /**
     * True only for a non-null intent with data and an action equal to ACTION_VIEW, ignoring case,
     * that does not yet carry the handled flag.
     */
    private boolean isViewIntent(Intent intent) {
        boolean isView = false;
        if (intent != null && intent.getData() != null && intent.getAction() != null) {
            String action = intent.getAction();
            boolean flag = intent.getBooleanExtra("_OP_HANDLED_", false);
            if (action.equalsIgnoreCase(Intent.ACTION_VIEW) && !flag) {
                isView = true;
            }
        }
        return isView;
    }

    /**
     * 注册app激活
     * 仅注册
     */
    public void register() {
        if (LogUtils.enabled) {
            LogUtils.debug("register");
        }
        collector.register();
    }

    /**
     * 启动业务，仅首次调用生效
     */
    public void start(Activity activity) {
        if (LogUtils.enabled) {
            LogUtils.debug("start");
        }
        // compareAndSet lets exactly one caller through even under concurrent calls; later calls,
        // with any activity, do nothing.
        if (started.compareAndSet(false, true)) {
            // Added here rather than in the constructor so they are installed once, together with
            // the first start.
            core.getInterceptors().add(new CommonParamsInterceptor(core.getStorage(), core.getSettings()));
            core.getInterceptors().add(new HeaderInterceptor());

            // The task holds the activity only weakly, so it does not keep a finished activity
            // alive.
            WeakReference<Activity> ref = new WeakReference<>(activity);
            StartTask action = new StartTask(core, ref);
            Context context = SdkConfig.getInstance().getContext();
            action.setDeviceInfoProvider(new DeviceInfoProvider(context));
            action.execute();

            collector.onStart();
        }

    }

    /**
     * 上报分享
     * @param shareCode 短代码
     * @param platform 平台
     */
    public void reportShare(String shareCode, OpSharePlatform platform, ResultCallBack<Boolean> callback) {
        // Sends the enum constant's name as the platform string; a null platform throws here.
        reportShare(shareCode, platform.name(), callback);
    }

    /**
     * 上报分享
     * @param shareCode 短代码
     * @param platform 平台，请集成开发者自定义
     */
    public void reportShare(String shareCode, String platform, ResultCallBack<Boolean> callback) {
        if (LogUtils.enabled) {
            LogUtils.debug("reportShare");
        }
        // Null or empty codes are reported to the callback as a request error and no request is
        // made.
        if (TextUtils.isEmpty(shareCode)) {
            if (LogUtils.enabled) {
                LogUtils.error("shareCode is empty");
            }
            callback.onError(OpError.fromInner(ResultInfo.Status.REQUEST_ERROR.withMessage("shareCode is empty").build()));
            return;
        }
        // Codes over 128 characters only produce a warning and are still sent.
        if (shareCode.length() > 128) {
            if (LogUtils.enabled) {
                LogUtils.warn("shareCode is longer than 128");
            }
        }
        ShareRequest request = new ShareRequest(shareCode);
        request.setPlatform(platform);
        ShareReportTask action = new ShareReportTask(core, request, new AbsDataCallBack<Boolean>() {
            @Override
            void onResult(Boolean data) {
                // A null result is delivered as false, so onSuccess never receives null.
                if (data == null) {
                    data = false;
                }
                callback.onSuccess(data);
            }
        });
        action.execute();
    }

    /**
     * 记录事件
     * @param eventId 事件id
     * @param eventDuration 事件时长
     */
    public void saveEvent(String eventId, long eventDuration) {
        // Passes null custom parameters.
        saveEvent(eventId, eventDuration, null);
    }

    /**
     * 记录事件
     * @param eventId 事件id
     * @param eventDuration 事件时长
     * @param customParams 自定义参数，为一个map结构
     */
    public void saveEvent(String eventId, long eventDuration, Map<String, String> customParams) {
        if (LogUtils.enabled) {
            LogUtils.debug("saveEvent");
        }
        collector.saveEvent(eventId, eventDuration, customParams);
    }

    /**
     * Sends the report without waiting for or reporting its outcome.
     */
    private void reportDeepLink(Uri uri) {
        new DeepLinkReportTask(core, uri).execute();
    }

    /**
     * Returns an empty OpData for a null or empty string; otherwise the text must be a JSON object
     * or JSONException is thrown. Long keys win over short ones:
     * {"c":"a","channelCode":"b","d":"x"} yields channel code b and bind data x.
     */
    private OpData parseData(String queryString) throws JSONException {
        OpData data = new OpData();
        if (TextUtils.isEmpty(queryString)) {
            return data;
        }
        JSONObject jsonObject = new JSONObject(queryString);
        String ckey = "channelCode";
        if (jsonObject.has(ckey)) {
            data.setChannelCode(jsonObject.optString(ckey));
        } else {
            ckey = "c";
            if (jsonObject.has(ckey)) {
                data.setChannelCode(jsonObject.optString(ckey));
            }
        }
        String dkey = "bind";
        if (jsonObject.has(dkey)) {
            data.setBindData(jsonObject.optString(dkey));
        } else {
            dkey = "d";
            if (jsonObject.has(dkey)) {
                data.setBindData(jsonObject.optString(dkey));
            }
        }
        return data;
    }
}
