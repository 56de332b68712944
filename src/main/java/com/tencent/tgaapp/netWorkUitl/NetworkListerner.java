/*
 * Groups listener interfaces for network stages. Only HelloListerner declares a method; the others
 * are marker interfaces extending Timeout.
 */
package com.tencent.tgaapp.netWorkUitl;

public class NetworkListerner
{
    public interface Timeout
    {
    }
    
    public interface ConnectListerner extends Timeout
    {
    }
    
    public interface HelloListerner extends Timeout
    {
        /**
         * HelloHelperImpl passes the server result, hello time and close flag on success. It
         * passes a non-zero result with two -1s on server refusal, and -1 for all three on local
         * failures.
         */
        void onHelloResult(final int result, final int helloTime, final int closeTcp);
    }
    
    public interface AuthListerner extends Timeout
    {
    }
    
    public interface DisconnectListerner extends Timeout
    {
    }
}
