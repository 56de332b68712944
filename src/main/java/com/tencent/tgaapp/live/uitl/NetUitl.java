package com.tencent.tgaapp.live.uitl;

/**
 * 网络工具类
 */


public class NetUitl {
}
