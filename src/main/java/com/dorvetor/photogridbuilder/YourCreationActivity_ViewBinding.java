/*
 * The constructor sets the activity's rvAlbum field from a call given source, the rv_album id, a
 * field label and RecyclerView.class; unbind leaves it set.
 */
package com.dorvetor.photogridbuilder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import unnamed.tj;

public class YourCreationActivity_ViewBinding implements Unbinder {

    public YourCreationActivity_ViewBinding(YourCreationActivity target, View source) {
        target.rvAlbum = tj.a(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
