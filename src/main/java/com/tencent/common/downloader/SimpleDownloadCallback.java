package com.tencent.common.downloader;

/**
 *
 * 简单下载回调
 */
public class SimpleDownloadCallback<T> implements Downloader.Callback<T> {

}
