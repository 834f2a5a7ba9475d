// Stand-in for PictureSelector 2.6 (com.github.LuckSiege.PictureSelector), whose served versions do
// not match the calls: the members the app calls.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {

    void onResult(List<T> result);

    void onCancel();
}
