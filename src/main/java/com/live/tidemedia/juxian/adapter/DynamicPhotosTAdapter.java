/*
 * Changes nothing but the cell size: 100 dp instead of 150, so cells and decoded pictures are
 * smaller, with the same binding and tap behaviour.
 */
package com.live.tidemedia.juxian.adapter;

import com.live.tidemedia.juxian.LibLiveActivity;
import com.live.tidemedia.juxian.bean.DynamicBean;

import java.util.ArrayList;

/**
 * The pictures of a dynamic with three or more: a grid of three, smaller pictures.
 */
public class DynamicPhotosTAdapter extends DynamicPhotosAdapter {

    public DynamicPhotosTAdapter(ArrayList<DynamicBean.ListBean.ResultBean.PhotosBean> photos, LibLiveActivity activity) {
        super(photos, activity, 100);
    }
}
