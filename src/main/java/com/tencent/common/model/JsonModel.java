package com.tencent.common.model;

import java.io.Serializable;

/**
 * 用于需要支持接口实现时。
 */
public interface JsonModel extends NonProguard, Serializable {
}
