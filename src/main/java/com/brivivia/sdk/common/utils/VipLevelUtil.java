package com.brivivia.sdk.common.utils;

/**
 * VIP level badges.
 */
public class VipLevelUtil {

    /** Drawable id of the badge for vipLevel; levels below 1 show level 1, above 3 show level 3. */
    public static int getLevelIcon(int vipLevel) {
        int level = Math.max(1, Math.min(3, vipLevel));
        switch (level) {
            case 1:
                return ResourceIds.DrawableResources.vip_level_1;
            case 2:
                return ResourceIds.DrawableResources.vip_level_2;
            default:
                return ResourceIds.DrawableResources.vip_level_3;
        }
    }
}
