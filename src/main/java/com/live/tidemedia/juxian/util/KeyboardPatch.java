package com.live.tidemedia.juxian.util;

/**
 * The room names this type for a keyboard patch that it never makes; the patch itself is done by
 * AndroidBug5497Workaround and KeyboardUtil.
 */
public class KeyboardPatch {
}
