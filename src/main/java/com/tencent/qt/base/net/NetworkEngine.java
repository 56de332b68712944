/*
 * connect hands the open to the single worker, which connects and verifies a local socket. Then,
 * under the engine's monitor, it publishes the socket, flushes queued requests and starts the
 * hello timer, and only after that starts the socket's reader thread. The reader dispatches frames
 * until the stream ends or fails, then closed tears the state down. send registers each request in
 * pending before scheduling its timeout and its write, and the handler hears only whichever of
 * reply or timeout removes the entry first. socket, output, ready and unsent are guarded by the
 * engine's monitor.
 */
package com.tencent.qt.base.net;

import com.tencent.common.thread.MainLooper;
import com.tencent.protocol.cshead.CSHead;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The long connection to the server: one socket opened, verified and written on the engine's own
 * thread, one reader thread, replies matched to requests by sequence number, a timeout per request,
 * pushes handed to the broadcast handlers, and the hello timer. Every result reaches its handler on
 * the main thread, after the call that caused it has returned.
 */
public class NetworkEngine {

    /** Hears the channel open (ready) and close; type is the hello helper's connect type. */
    public interface onChannelConnectedListener {
        void onChannelConnected(int type);

        void onChannelDisConnected(int type);
    }

    private static final String TAG = "NetworkEngine";
    /** A hello is due when the last good one is this old. */
    private static final long HELLO_PERIOD = 30000L;
    private static final NetworkEngine sEngine = new NetworkEngine();

    /**
     * One thread runs opens, writes, timeouts and hello checks, one at a time. It is a daemon, so
     * it never keeps the process alive.
     */
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "NetworkEngine");
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * incrementAndGet starts sequence numbers at 1, so the 0 that dispatch gives a head with no
     * seq never matches a request.
     */
    private final AtomicInteger sequence = new AtomicInteger();
    /**
     * The reader, the timeout tasks and callers all touch pending; remove hands a request to only
     * one of the reply and the timeout.
     */
    private final Map<Integer, Request> pending = new ConcurrentHashMap<Integer, Request>();
    /**
     * Requests whose write task ran while the channel was not ready; they are written in order on
     * the next open.
     */
    private final List<Request> unsent = new ArrayList<Request>();
    private final List<MessageHandler> broadcastHandlers = new CopyOnWriteArrayList<MessageHandler>();

    private String host;
    private int port;
    private int timeout = 10000;
    private HelloHelper helloHelper;
    private VerifyHelper verifyHelper;
    private onChannelConnectedListener channelListener;
    private Socket socket;
    private OutputStream output;
    private boolean ready;
    private boolean helloPending;
    private ScheduledFuture<?> helloTask;

    public static NetworkEngine shareEngine() {
        return sEngine;
    }

    public synchronized void setServer(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /** The timeout of sendRequest and of opening the socket, in ms. */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setHelloHelper(HelloHelper helloHelper) {
        this.helloHelper = helloHelper;
    }

    public void setVerifyHelper(VerifyHelper verifyHelper) {
        this.verifyHelper = verifyHelper;
    }

    public void setOnChannelConnectedListener(onChannelConnectedListener listener) {
        this.channelListener = listener;
    }

    public void addBroadcastHandler(MessageHandler handler) {
        if (!broadcastHandlers.contains(handler)) {
            broadcastHandlers.add(handler);
        }
    }

    /**
     * Opens the channel unless it is open. The callback hears onChannelConnected once the channel is
     * ready (at once if it already is), or onChannelDisConnected if it can't be opened; the channel
     * listener hears a channel that opens.
     */
    public void connect(final onChannelConnectedListener callback) {
        // open blocks on the socket, so it runs on the worker and connect returns at once.
        worker.execute(new Runnable() {
            @Override
            public void run() {
                open(callback);
            }
        });
    }

    private void open(final onChannelConnectedListener callback) {
        final int type = helloHelper == null ? 0 : helloHelper.getConnectType();
        synchronized (this) {
            // When the channel is already open, only the caller hears success; the channel
            // listener is not told again.
            if (ready) {
                post(channelRunnable(callback, true, type));
                return;
            }
        }
        // The socket stays local until the verify exchange is done. Write tasks from send wait
        // behind this one on the single worker, so nothing else is written on it meanwhile.
        Socket opened = new Socket();
        try {
            opened.connect(new InetSocketAddress(host, port), timeout);
            Request st = verifyHelper == null ? null : verifyHelper.getSTRequest(false);
            if (st != null) {
                st.seq = sequence.incrementAndGet();
                opened.getOutputStream().write(Frame.encode(head(st), st.payload));
                // The read timeout covers only the verify reply; 0 afterwards lets the reader
                // block without limit between frames.
                opened.setSoTimeout(timeout);
                // If the server closes first, read returns null and decode throws frame too short,
                // which takes the failure path.
                Frame reply = Frame.decode(Frame.read(opened.getInputStream()));
                opened.setSoTimeout(0);
                // Any nonzero result from onSTReponse counts as a refusal.
                if (verifyHelper.onSTReponse(new Message(reply.head.command, reply.head.subcmd, st.seq, reply.body)) != 0) {
                    throw new IOException("verify refused");
                }
            }
        } catch (IOException e) {
            LogUtil.sharedInstance().LOG_E(TAG, "open", host + ":" + port + " " + e);
            closeQuietly(opened);
            // Only the caller hears this failure; the channel listener is told only of channels
            // that opened.
            post(channelRunnable(callback, false, type));
            return;
        }
        synchronized (this) {
            socket = opened;
            ready = true;
            try {
                output = opened.getOutputStream();
            } catch (IOException e) {
                // an open socket has its stream
            }
            // Queued requests go out in the order they were sent, ahead of any later send.
            for (Request request : unsent) {
                write(request);
            }
            unsent.clear();
            if (helloHelper != null) {
                int interval = helloHelper.getHelloInterval();
                // The first hello check comes one interval after open, then one interval after
                // each check ends.
                helloTask = worker.scheduleWithFixedDelay(new Runnable() {
                    @Override
                    public void run() {
                        hello();
                    }
                }, interval, interval, TimeUnit.MILLISECONDS);
            }
        }
        // There is one reader per socket. It starts only after the socket is published, so closed
        // finds that socket current.
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                read(opened);
            }
        }, "NetworkEngine-reader");
        reader.setDaemon(true);
        reader.start();
        post(channelRunnable(callback, true, type));
        post(channelRunnable(channelListener, true, type));
    }

    private void read(Socket opened) {
        try {
            InputStream in = opened.getInputStream();
            byte[] bytes;
            while ((bytes = Frame.read(in)) != null) {
                // A malformed frame ends the loop like an IO error, and either way closed tears
                // this socket down.
                dispatch(Frame.decode(bytes));
            }
        } catch (IOException e) {
            LogUtil.sharedInstance().LOG_E(TAG, "read", e.toString());
        }
        closed(opened);
    }

    private void dispatch(Frame frame) {
        int seq = frame.head.seq == null ? 0 : frame.head.seq;
        final Message message = new Message(frame.head.command, frame.head.subcmd, seq, frame.body);
        // Removing the entry makes reply and timeout exclusive: the timeout task later finds
        // nothing and stays silent.
        final Request request = pending.remove(seq);
        if (request != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    request.handler.onMessage(request, message);
                }
            });
            return;
        }
        // A push can reach several matching handlers, and each gets a null request.
        for (final MessageHandler handler : broadcastHandlers) {
            if (handler.match(message.command, message.subcmd, seq)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onMessage(null, message);
                    }
                });
            }
        }
    }

    public int sendRequest(int cmd, int subcmd, byte[] payload, MessageHandler handler) {
        return send(Request.createEncryptRequest(cmd, subcmd, payload, null, null, null), handler, timeout);
    }

    /** As sendRequest with the caller's timeout; the frame has no place for reserved, extra and signature. */
    public int sendRequestWithSignature(int flag, int cmd, int subcmd, byte[] payload, byte[] reserved, byte[] extra,
                                        MessageHandler handler, Object context, int timeoutMs, byte[] signature) {
        return send(Request.createEncryptRequest(cmd, subcmd, payload, reserved, extra, null), handler, timeoutMs);
    }

    private int send(final Request request, MessageHandler handler, int timeoutMs) {
        // seq and handler are set before the request appears in pending, so dispatch and the
        // timeout always find them set.
        request.seq = sequence.incrementAndGet();
        request.handler = handler;
        pending.put(request.seq, request);
        // The timer also drops the request from unsent, so a request that timed out while the
        // channel was down is never written later. With the default 10000 ms, an unanswered
        // sendRequest hears onTimeout 10 s after the call.
        worker.schedule(new Runnable() {
            @Override
            public void run() {
                if (pending.remove(request.seq) != null) {
                    synchronized (NetworkEngine.this) {
                        unsent.remove(request);
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            request.handler.onTimeout(request);
                        }
                    });
                }
            }
        }, timeoutMs, TimeUnit.MILLISECONDS);
        worker.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (NetworkEngine.this) {
                    // ready is checked under the lock that open holds while publishing and
                    // flushing, so each request is either written now or queued for the next open,
                    // never both.
                    if (ready) {
                        write(request);
                    } else {
                        unsent.add(request);
                    }
                }
            }
        });
        return request.seq;
    }

    /**
     * Called with the monitor held. A failed write closes the socket, which makes the reader's
     * blocking read fail so that closed cleans up.
     */
    private void write(Request request) {
        try {
            output.write(Frame.encode(head(request), request.payload == null ? new byte[0] : request.payload));
            output.flush();
        } catch (IOException e) {
            LogUtil.sharedInstance().LOG_E(TAG, "write", e.toString());
            closeQuietly(socket);
        }
    }

    private static CSHead head(Request request) {
        return new CSHead(request.cmd, request.subcmd, request.seq, 0, null, 1, 0, null);
    }

    private void hello() {
        final HelloHelper helper = helloHelper;
        // Skipped with no helper, a hello already out, no need, or a last tick under 30000 ms ago:
        // at a last tick 25 s ago nothing is sent, at 35 s a hello goes out.
        if (helper == null || helloPending || !helper.isNeedHello()
                || System.currentTimeMillis() - helper.getHelloLastTick() < HELLO_PERIOD) {
            return;
        }
        Request request = helper.getHello();
        if (request == null) {
            return;
        }
        // Set before sending, so later ticks skip until the reply or the timeout clears it.
        helloPending = true;
        send(request, new MessageHandler() {
            @Override
            public boolean match(int cmd, int subcmd, int seq) {
                return false;
            }

            @Override
            public void onMessage(Request request, Message message) {
                helloPending = false;
                helper.isHelloOK(message);
            }

            @Override
            public void onTimeout(Request request) {
                // An unanswered hello closes the channel; the reader then runs closed, and the
                // listener hears the disconnect.
                helloPending = false;
                close();
            }
        }, timeout);
    }

    /** Closes the channel; the channel listener hears onChannelDisConnected. */
    public void close() {
        Socket current;
        synchronized (this) {
            // The socket is closed outside the lock; clearing the state is left to the reader's
            // call to closed.
            current = socket;
        }
        if (current != null) {
            closeQuietly(current);
        }
    }

    private void closed(Socket opened) {
        synchronized (this) {
            // Only the current socket's reader tears down, so a late reader of an older socket, or
            // a second call, does nothing.
            if (socket != opened) {
                return;
            }
            socket = null;
            output = null;
            ready = false;
            helloPending = false;
            if (helloTask != null) {
                helloTask.cancel(false);
            }
        }
        closeQuietly(opened);
        post(channelRunnable(channelListener, false, helloHelper == null ? 0 : helloHelper.getConnectType()));
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    /**
     * A null listener is ignored when the runnable runs, so callers pass either the callback or
     * the listener without checking.
     */
    private Runnable channelRunnable(final onChannelConnectedListener listener, final boolean connected, final int type) {
        return new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (connected) {
                    listener.onChannelConnected(type);
                } else {
                    listener.onChannelDisConnected(type);
                }
            }
        };
    }

    private void post(Runnable runnable) {
        // Every handler and listener call goes through here, so it runs later from the main
        // thread's queue.
        MainLooper.getInstance().post(runnable);
    }
}
