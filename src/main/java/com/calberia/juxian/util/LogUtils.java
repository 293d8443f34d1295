package com.calberia.juxian.util;

import listen.juyun.com.utils.LogUtil;

/**
 * The live room's log calls: the same as the library's LogUtil.
 */
public class LogUtils extends LogUtil {
}
