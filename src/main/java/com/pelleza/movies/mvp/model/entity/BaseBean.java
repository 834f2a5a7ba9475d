package com.pelleza.movies.mvp.model.entity;

import java.io.Serializable;

/**
 * <pre>
 *     desc  : 基类
 * </pre>
 */

public class BaseBean implements Serializable {
}
