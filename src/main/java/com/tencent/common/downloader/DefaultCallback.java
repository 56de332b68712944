package com.tencent.common.downloader;

/**
 *
 * 默认下载回调
 */
final class DefaultCallback implements Downloader.Callback {

}
