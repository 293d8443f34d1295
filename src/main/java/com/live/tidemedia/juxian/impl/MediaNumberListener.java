package com.live.tidemedia.juxian.impl;

import com.live.tidemedia.juxian.bean.MediaInfoBean;

/**
 * Answers of the media account calls of MediaNumberUtils.
 */
public interface MediaNumberListener {
    /**
     * Both methods hand over a parsed MediaInfoBean, one for each kind of call MediaNumberUtils
     * makes.
     */
    void getDataSuccess(MediaInfoBean mediaInfoBean);

    void companySuccess(MediaInfoBean mediaInfoBean);
}
