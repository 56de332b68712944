// Stand-in: the video SDK's native key/download facade, as far as HostConfig uses it: it keeps the
// host configuration it is handed (there is no native library here).
package com.tencent.httpproxy;

public class CKeyFacade {
    private static String conf;

    public static void SetConf(String json) {
        conf = json;
    }
}
