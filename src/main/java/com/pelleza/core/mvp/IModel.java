/*
 * Model contract; BasePresenter calls onDestroy when the presenter is destroyed.
 */
package com.pelleza.core.mvp;

public interface IModel {

    void onDestroy();
}
