package com.stx.xhb.androidx.entity;

/**
 * Stand-in for XBanner's banner item type (not served by any registry): a banner entry's title
 * and image url.
 */
public interface BaseBannerInfo {
    String getXBannerTitle();

    Object getXBannerUrl();
}
