/*
 * Builds data without any network call: a fixed list of image URL strings, and Observables that
 * immediately emit a success-shaped BaseResponse with code 200 and a fixed message. The setData
 * and setRows helpers return Observable.just, so the value is captured when the helper is called
 * and emitted synchronously to each subscriber. They return the same response types as the
 * repository calls.
 */
package com.pelleza.movies.mvp.model;

import com.pelleza.movies.mvp.model.entity.BaseListResponse;
import com.pelleza.movies.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class UtilRe {
    /**
     * Returns a new mutable list of nine image URLs on every call, so a caller may change it
     * without affecting later calls.
     */
    public static List<String> getImg() {
        List<String> list = new ArrayList<>();
        list.add("https://dss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3140403455,2984550794&fm=26&gp=0.jpg");
        list.add("https://dss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1304080166,1206385479&fm=26&gp=0.jpg");
        list.add("https://dss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1182179298,3020454059&fm=26&gp=0.jpg");
        list.add("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=1905237440,1779790870&fm=26&gp=0.jpg");
        list.add("https://ae01.alicdn.com/kf/U76a18e0d315e407a8daf3d91de033e31i.jpg");
        list.add("https://ae01.alicdn.com/kf/U97dda0f4080140bb99911d798328f56dJ.jpg");
        list.add("https://ae01.alicdn.com/kf/Udc4f4aac155545818ea877ccb4d09aa0Y.jpg");
        list.add("https://ae01.alicdn.com/kf/U8353ae5c8aaf48c8b810fdac9c6d2e6dp.jpg");
        list.add("https://ae01.alicdn.com/kf/U8f29046315a345b488a91f19e0691d7bx.jpg");
        return list;
    }

    /**
     * Wraps any value, null included, as the data of a response with code 200. Every subscriber
     * receives this same response object, followed by completion.
     */
    public static <T> Observable<BaseResponse<T>> setData(T t) {
        BaseResponse<T> data = new BaseResponse<>();
        data.setCode("200");
        data.setMsg("成功");
        data.setData(t);
        return Observable.just(data);
    }

    /**
     * Wraps an existing list as the rows of a success response with code 200.
     */
    public static <T> Observable<BaseResponse<BaseListResponse<T>>> setRows(List<T> list) {
        BaseResponse<BaseListResponse<T>> data = new BaseResponse<>();
        data.setCode("200");
        data.setMsg("成功");
        BaseListResponse<T> baseListResponse = new BaseListResponse<>();
        baseListResponse.setRows(list);
        data.setData(baseListResponse);
        return Observable.just(data);
    }

    /**
     * Varargs overload that copies the arguments into a new ArrayList in order. setRows(a, b)
     * emits rows [a, b], and a call with no arguments emits an empty list. A single List argument
     * picks the List overload above, not this one.
     */
    public static <T> Observable<BaseResponse<BaseListResponse<T>>> setRows(T... list) {
        BaseResponse<BaseListResponse<T>> data = new BaseResponse<>();
        data.setCode("200");
        data.setMsg("成功");
        BaseListResponse<T> baseListResponse = new BaseListResponse<>();
        List<T> data1 = new ArrayList<>();
        for (int i = 0; i < list.length; i++) {
            data1.add(list[i]);
        }
        baseListResponse.setRows(data1);
        data.setData(baseListResponse);
        return Observable.just(data);
    }

    /**
     * Returns the first number URLs of the same nine. number 3 gives the first three, and 0 or a
     * negative number gives an empty list. Anything above 9 throws IndexOutOfBoundsException from
     * list.get.
     */
    public static List<String> getImg(int number) {
        List<String> list = new ArrayList<>();
        list.add("https://dss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3140403455,2984550794&fm=26&gp=0.jpg");
        list.add("https://dss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1304080166,1206385479&fm=26&gp=0.jpg");
        list.add("https://dss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1182179298,3020454059&fm=26&gp=0.jpg");
        list.add("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=1905237440,1779790870&fm=26&gp=0.jpg");
        list.add("https://ae01.alicdn.com/kf/U76a18e0d315e407a8daf3d91de033e31i.jpg");
        list.add("https://ae01.alicdn.com/kf/U97dda0f4080140bb99911d798328f56dJ.jpg");
        list.add("https://ae01.alicdn.com/kf/Udc4f4aac155545818ea877ccb4d09aa0Y.jpg");
        list.add("https://ae01.alicdn.com/kf/U8353ae5c8aaf48c8b810fdac9c6d2e6dp.jpg");
        list.add("https://ae01.alicdn.com/kf/U8f29046315a345b488a91f19e0691d7bx.jpg");

        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < number; i++) {
            list1.add(list.get(i));
        }
        return list1;
    }
}
