/*
 * Declares an empty model class with no fields or behavior.
 */
package com.elvazo.phonecloud.model;

public class ByVideoWallpaperClassify {
}
