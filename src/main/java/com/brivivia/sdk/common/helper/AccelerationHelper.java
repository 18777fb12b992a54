package com.brivivia.sdk.common.helper;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;

/**
 * 下载加速相关
 */
public class AccelerationHelper {

    /**
     * 是否使用原包下载：读取SDK配置 other_config.use_origin_package（1 开启）。
     * Asked on every call, so a config loaded later is seen; no config yet -> false.
     */
    public static boolean shouldUseOriginPackage() {
        OtherConfigInfo configInfo = SdkGlobalConfig.getInstance().getOtherConfigInfo();
        return configInfo != null && configInfo.getUseOriginPackage() == 1;
    }
}
