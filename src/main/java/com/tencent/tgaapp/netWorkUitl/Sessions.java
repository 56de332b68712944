/*
 * Process-wide connection and authorization state, held in a single instance created through a
 * holder class. HelloHelperImpl reads authorized and needHello from it.
 */
package com.tencent.tgaapp.netWorkUitl;

public class Sessions
{
    public byte[] sessionKey;
    public byte[] randomKey;
    public byte[] ticket;
    public byte[] cookie;
    public byte[] encryptKey;
    public byte[] sessionSig;
    public boolean connected;
    public long lastTick;
    public int retryCount;
    public boolean needHello;
    public boolean authorized;
    
    /**
     * authorized starts false; other fields take Java defaults of null, false and 0.
     */
    private Sessions() {
        this.authorized = false;
    }
    
    public static Sessions getInstance() {
        return SingletonHolder.instance;
    }
    
    /**
     * Returns fixed fallback bytes when no encrypt key is set or it is empty. Otherwise it returns
     * the stored array itself.
     */
    public byte[] getKey() {
        if (this.encryptKey == null || this.encryptKey.length == 0) {
            return "ddd".getBytes();
        }
        return this.encryptKey;
    }
    
    /**
     * Class initialization runs once, on first access from getInstance, so the instance is created
     * lazily.
     */
    private static class SingletonHolder
    {
        static final Sessions instance;
        
        static {
            instance = new Sessions();
        }
    }
}
