/*
 * Stand-in for the native live player library "playercorejni" that com.tencent.g.xplayer.PlayerCore
 * loads (the real one can't be had). It opens the URL's host and port with a plain socket, asks for
 * the path with an HTTP GET and reads the stream without decoding it. Through the callback object
 * PlayerCore hands it (IPlayerCallback) it reports the player events LiveSDKPlayer waits for:
 * opened (1) after a short read of the stream, started (2) after Start, speed (100, bytes per
 * second, once a second), stopped (3, from Stop) and stream error (1000) when the stream ends or
 * breaks; OpenURL returns -1 when the URL can't be reached or doesn't answer 2xx. While started and
 * not paused, each 40 ms of arriving stream gives one plain grey frame (onVideoData, YUV 4:2:0).
 * Each stream has a reader thread and a frame thread, both attached to the JVM to call back.
 * Built by the Maven build with gcc into target/native/libplayercorejni.so (pom.xml).
 */
#include <errno.h>
#include <jni.h>
#include <netdb.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/time.h>
#include <time.h>
#include <unistd.h>

#define MAX_PLAYERS 16
#define WIDTH 320
#define HEIGHT 180
#define FRAME_MS 40
#define PROBE_MS 200

enum { EVENT_OPENURL = 1, EVENT_START = 2, EVENT_STOP = 3, EVENT_ON_SPEED = 100, EVENT_STREAM_ERROR = 1000 };

struct player {
    int used, fd;
    volatile int started, paused, stopped, arrived;
    int threads;
    jobject callback, framer;
    pthread_t reader;
};

static JavaVM *vm;
static struct player players[MAX_PLAYERS];
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static long now_ms(void) {
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return ts.tv_sec * 1000L + ts.tv_nsec / 1000000L;
}

static void event(JNIEnv *env, struct player *p, int id, int what, int p1) {
    jclass cls = (*env)->GetObjectClass(env, p->callback);
    jmethodID m = (*env)->GetMethodID(env, cls, "onEvent", "(IIII)V");
    (*env)->CallVoidMethod(env, p->callback, m, id, what, p1, 0);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
    (*env)->DeleteLocalRef(env, cls);
}

static void frame(JNIEnv *env, struct player *p, int id, double pts) {
    jbyteArray planes[3];
    jbyte grey[WIDTH];
    int sizes[3] = { WIDTH * HEIGHT, WIDTH * HEIGHT / 4, WIDTH * HEIGHT / 4 }, i, off;
    jclass cls = (*env)->GetObjectClass(env, p->callback);
    jmethodID m = (*env)->GetMethodID(env, cls, "onVideoData", "(I[B[B[BIIIID)V");
    memset(grey, 0x80, sizeof grey);
    for (i = 0; i < 3; i++) {
        planes[i] = (*env)->NewByteArray(env, sizes[i]);
        for (off = 0; off < sizes[i]; off += WIDTH)
            (*env)->SetByteArrayRegion(env, planes[i], off, WIDTH, grey);
    }
    (*env)->CallVoidMethod(env, p->callback, m, id, planes[0], planes[1], planes[2],
                           WIDTH, HEIGHT, WIDTH, WIDTH / 2, pts);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
    for (i = 0; i < 3; i++)
        (*env)->DeleteLocalRef(env, planes[i]);
    (*env)->DeleteLocalRef(env, cls);
}

/* Connects to the URL's host and port, sends the GET and reads the answer's head; -1 on failure. */
static int open_stream(const char *url) {
    char host[256], port[8] = "80", request[1200], head[2048];
    const char *start = strstr(url, "://"), *path, *colon;
    struct addrinfo hints, *res, *ai;
    struct timeval timeout = { 5, 0 };
    size_t len;
    int fd = -1, n, got = 0;

    start = start ? start + 3 : url;
    path = strchr(start, '/');
    if (!path)
        path = start + strlen(start);
    colon = memchr(start, ':', path - start);
    len = (colon ? colon : path) - start;
    if (len == 0 || len >= sizeof host)
        return -1;
    memcpy(host, start, len);
    host[len] = 0;
    if (colon && path - colon - 1 > 0 && path - colon - 1 < (long) sizeof port) {
        memcpy(port, colon + 1, path - colon - 1);
        port[path - colon - 1] = 0;
    }
    memset(&hints, 0, sizeof hints);
    hints.ai_family = AF_UNSPEC;
    hints.ai_socktype = SOCK_STREAM;
    if (getaddrinfo(host, port, &hints, &res) != 0)
        return -1;
    for (ai = res; ai && fd < 0; ai = ai->ai_next) {
        fd = socket(ai->ai_family, ai->ai_socktype, ai->ai_protocol);
        if (fd < 0)
            continue;
        setsockopt(fd, SOL_SOCKET, SO_SNDTIMEO, &timeout, sizeof timeout);
        setsockopt(fd, SOL_SOCKET, SO_RCVTIMEO, &timeout, sizeof timeout);
        if (connect(fd, ai->ai_addr, ai->ai_addrlen) != 0) {
            close(fd);
            fd = -1;
        }
    }
    freeaddrinfo(res);
    if (fd < 0)
        return -1;
    n = snprintf(request, sizeof request, "GET %s HTTP/1.0\r\nHost: %s:%s\r\n\r\n", *path ? path : "/", host, port);
    if (n >= (int) sizeof request || send(fd, request, n, 0) != n) {
        close(fd);
        return -1;
    }
    /* the head, a byte at a time so that no stream byte is taken with it */
    while (got < (int) sizeof head - 1 && recv(fd, head + got, 1, 0) == 1) {
        head[++got] = 0;
        if (got >= 4 && memcmp(head + got - 4, "\r\n\r\n", 4) == 0)
            break;
    }
    if (got < 12 || strncmp(head, "HTTP/1.", 7) != 0 || head[9] != '2') {
        close(fd);
        return -1;
    }
    return fd;
}

/* Ends a stream's thread; the last of its two threads gives the slot back. */
static void leave(JNIEnv *env, struct player *p) {
    pthread_mutex_lock(&lock);
    if (--p->threads == 0) {
        close(p->fd);
        (*env)->DeleteGlobalRef(env, p->callback);
        if (p->framer)
            (*env)->DeleteGlobalRef(env, p->framer);
        p->callback = p->framer = NULL;
        p->used = 0;
    }
    pthread_mutex_unlock(&lock);
    (*vm)->DetachCurrentThread(vm);
}

static JNIEnv *attach(void) {
    JNIEnv *env;
    JavaVMAttachArgs args = { JNI_VERSION_1_6, "playercorejni", NULL };
    (*vm)->AttachCurrentThreadAsDaemon(vm, (void **) &env, &args);
    return env;
}

/* The frame thread: one frame each FRAME_MS while stream bytes arrive (the frame callback may
 * wait for the renderer, so it has a thread of its own and the reader goes on). */
static void *frames(void *arg) {
    struct player *p = arg;
    int id = (int) (p - players);
    double pts = 0;
    JNIEnv *env = attach();
    jclass cls = (*env)->FindClass(env, "java/lang/Thread");
    jobject self = (*env)->CallStaticObjectMethod(env, cls,
            (*env)->GetStaticMethodID(env, cls, "currentThread", "()Ljava/lang/Thread;"));

    pthread_mutex_lock(&lock);
    p->framer = (*env)->NewGlobalRef(env, self);
    pthread_mutex_unlock(&lock);
    while (!p->stopped) {
        if (p->started && !p->paused && p->arrived) {
            p->arrived = 0;
            frame(env, p, id, pts);
            pts += FRAME_MS * 1000.0;
        }
        usleep(FRAME_MS * 1000);
    }
    leave(env, p);
    return NULL;
}

/* The reader thread: reads the stream and reports opened, started, speed and stream error. */
static void *run(void *arg) {
    struct player *p = arg;
    int id = (int) (p - players), n, opened = 0, sent = 0;
    long begin = now_ms(), last_speed = begin, bytes = 0;
    char buf[4096];
    JNIEnv *env = attach();
    struct timeval timeout = { 0, 100000 };

    setsockopt(p->fd, SOL_SOCKET, SO_RCVTIMEO, &timeout, sizeof timeout);
    while (!p->stopped) {
        n = recv(p->fd, buf, sizeof buf, 0);
        if (p->stopped)
            break;
        if (n == 0 || (n < 0 && ((errno != EAGAIN && errno != EWOULDBLOCK && errno != EINTR) || now_ms() - last_speed > 5000))) {
            /* the stream ended, broke or sent nothing for 5 s */
            event(env, p, id, EVENT_STREAM_ERROR, 0);
            break;
        }
        if (n > 0) {
            bytes += n;
            p->arrived = 1;
        }
        if (!opened && now_ms() - begin >= PROBE_MS) {
            opened = 1;
            event(env, p, id, EVENT_OPENURL, 0);
        }
        if (p->started && !sent) {
            sent = 1;
            event(env, p, id, EVENT_START, 0);
        }
        if (now_ms() - last_speed >= 1000 && bytes > 0) {
            event(env, p, id, EVENT_ON_SPEED, (int) (bytes * 1000 / (now_ms() - last_speed)));
            last_speed = now_ms();
            bytes = 0;
        }
    }
    p->stopped = 1;
    leave(env, p);
    return NULL;
}

static struct player *find(int id) {
    return id >= 0 && id < MAX_PLAYERS && players[id].used && !players[id].stopped ? &players[id] : NULL;
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *jvm, void *reserved) {
    vm = jvm;
    return JNI_VERSION_1_6;
}

JNIEXPORT jint JNICALL Java_com_tencent_g_xplayer_PlayerCore_nativeinit(JNIEnv *env, jclass cls) {
    return 0;
}

JNIEXPORT void JNICALL Java_com_tencent_g_xplayer_PlayerCore_nativefinalize(JNIEnv *env, jclass cls) {
}

JNIEXPORT jint JNICALL Java_com_tencent_g_xplayer_PlayerCore_nativeOpenURL(JNIEnv *env, jclass cls, jobject callback, jstring jurl) {
    const char *url;
    int fd, id;
    pthread_t framer;
    pthread_attr_t detached;

    if (!callback || !jurl)
        return -1;
    url = (*env)->GetStringUTFChars(env, jurl, NULL);
    fd = open_stream(url);
    (*env)->ReleaseStringUTFChars(env, jurl, url);
    if (fd < 0)
        return -1;
    pthread_attr_init(&detached);
    pthread_attr_setdetachstate(&detached, PTHREAD_CREATE_DETACHED);
    pthread_mutex_lock(&lock);
    for (id = 0; id < MAX_PLAYERS && players[id].used; id++)
        ;
    if (id < MAX_PLAYERS) {
        struct player *p = &players[id];
        memset(p, 0, sizeof *p);
        p->used = 1;
        p->fd = fd;
        p->callback = (*env)->NewGlobalRef(env, callback);
        p->threads = 2;
        if (pthread_create(&p->reader, &detached, run, p) != 0) {
            (*env)->DeleteGlobalRef(env, p->callback);
            p->used = 0;
            id = MAX_PLAYERS;
        } else if (pthread_create(&framer, &detached, frames, p) != 0) {
            p->threads = 1;
            p->stopped = 1;
        }
    }
    pthread_mutex_unlock(&lock);
    pthread_attr_destroy(&detached);
    if (id == MAX_PLAYERS) {
        close(fd);
        return -1;
    }
    return id;
}

JNIEXPORT jstring JNICALL Java_com_tencent_g_xplayer_PlayerCore_nativeGetAVParams(JNIEnv *env, jclass cls, jint id) {
    char params[200];
    if (!find(id))
        return (*env)->NewStringUTF(env, "");
    snprintf(params, sizeof params,
             "{\"islive\":1,\"duration\":0,\"start\":0,\"havevideo\":1,\"haveaudio\":0,"
             "\"width\":%d,\"height\":%d,\"framerate\":%d}", WIDTH, HEIGHT, 1000 / FRAME_MS);
    return (*env)->NewStringUTF(env, params);
}

JNIEXPORT jint JNICALL Java_com_tencent_g_xplayer_PlayerCore_nativeStart(JNIEnv *env, jclass cls, jint id) {
    struct player *p = find(id);
    if (!p)
        return -1;
    p->started = 1;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_tencent_g_xplayer_PlayerCore_nativePause(JNIEnv *env, jclass cls, jint id) {
    struct player *p = find(id);
    if (!p)
        return -1;
    p->paused = 1;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_tencent_g_xplayer_PlayerCore_nativeResume(JNIEnv *env, jclass cls, jint id) {
    struct player *p = find(id);
    if (!p)
        return -1;
    p->paused = 0;
    return 0;
}

/* Reports stopped at once (the caller forgets the id when Stop returns) and ends the stream's
 * threads: the socket is shut and the frame thread, which may wait in the frame callback for the
 * renderer, is interrupted. */
JNIEXPORT jint JNICALL Java_com_tencent_g_xplayer_PlayerCore_nativeStop(JNIEnv *env, jclass cls, jint id) {
    struct player *p = find(id);
    if (!p)
        return -1;
    event(env, p, id, EVENT_STOP, 0);
    pthread_mutex_lock(&lock);
    p->stopped = 1;
    shutdown(p->fd, SHUT_RDWR);
    if (p->framer) {
        jclass thread = (*env)->GetObjectClass(env, p->framer);
        jmethodID current = (*env)->GetStaticMethodID(env, thread, "currentThread", "()Ljava/lang/Thread;");
        jobject self = (*env)->CallStaticObjectMethod(env, thread, current);
        if (!(*env)->IsSameObject(env, p->framer, self))
            (*env)->CallVoidMethod(env, p->framer, (*env)->GetMethodID(env, thread, "interrupt", "()V"));
        (*env)->DeleteLocalRef(env, thread);
    }
    pthread_mutex_unlock(&lock);
    return 0;
}
