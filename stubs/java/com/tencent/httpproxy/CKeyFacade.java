// Stand-in: the video SDK's native key/download facade, as far as HostConfig uses it: there is no
// native library here, so the host configuration it is handed goes nowhere.
package com.tencent.httpproxy;

public class CKeyFacade {
    public static void SetConf(String json) {
    }
}
