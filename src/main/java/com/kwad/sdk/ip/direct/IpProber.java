/*
 * Measures TCP connect latency to one IP. probeHost starts a SelectorThread and submits
 * info.getRetryCount() non-blocking connects to port. It sleeps for the timeout plus a fifth, then
 * shuts the thread down and reads each ProbeTask. submit starts each connect on the caller's
 * thread and passes unfinished channels through pendingTasks to the selector thread, which
 * registers them for OP_CONNECT and stamps finishTime when they complete. recordResult turns the
 * stamps into rttMs and a success flag, which probeHost combines into the DirectIpInfo score.
 */
package com.kwad.sdk.ip.direct;

import android.os.SystemClock;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.utils.ThreadUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 网络探测工具类
 */
public final class IpProber {

    // 默认的端口
    public static int defaultPort = 80;
    // 探测的端口
    public static int port = 80;

    /**
     * 探测网络，结果中记录平均RTT，单位:毫秒
     */
    public static DirectIpInfo probeHost(String host, long timeoutMillis) {

        // Extra wait so late connects can still be stamped. A 200 ms timeout adds 40, so the
        // thread sleeps 240 ms.
        long delta = timeoutMillis / 5;
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + host);
        DirectIpInfo info = new DirectIpInfo(host);
        SelectorThread selectorThread = null;
        try {
            selectorThread = new SelectorThread();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // If the selector cannot be opened or the thread cannot start, info is returned without
        // any probe having run.
        if (selectorThread == null) {
            return info;
        }

        try {
            selectorThread.start();

        } catch (Throwable e) {
            e.printStackTrace();
            return info;
        }

        LinkedList<ProbeTask> queue = new LinkedList<>();
        // Each task is a separate connect to the same address. They start back to back and share
        // one wait window.
        for (int i = 0; i < info.getRetryCount(); i++) {
            ProbeTask task = new ProbeTask(host);
            queue.add(task);
            try {
                selectorThread.submit(task);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        try {
            // The caller blocks for the whole window, however fast the connects finish.
            Thread.sleep(timeoutMillis + delta);
        } catch (Throwable e) {
            e.printStackTrace();
            return info;
        }

        // join waits until run() has closed the selector and returned, so no finishTime is written
        // while the results below are read.
        try {
            selectorThread.shutdown();
            selectorThread.join();
        } catch (Throwable e) {
            e.printStackTrace();
            return info;
        }

        float score = 0;
        boolean isSuccessful = true;
        for (ProbeTask task : queue) {
            task.recordResult();
            // Success is an AND over all attempts, so one unfinished connect marks the IP failed.
            isSuccessful = isSuccessful && ProbeTask.isSuccessful(task);
            info.setSuccess(isSuccessful);
            // Failed attempts add an rttMs of 0, so the score divides the total by all attempts.
            // For example, 30 and 50 ms plus one failure give 80 / 3.
            score += ProbeTask.getRttMs(task);
        }

        Logger.debug(StringDecoder.decode(""),
                StringDecoder.decode("") + score + StringDecoder.decode("") + queue.size());
        info.setScore(score / queue.size());
        return info;
    }

    // 表示一个TCP探测的任务。
    public static final class ProbeTask {

        // 探测的目标地址
        public InetSocketAddress address;
        /**
         * 遇到的错误，包含解析hostname遇到的错误，或者connect遇到的错误
         */
        public Throwable error;

        // 测试相关的内容
        public SocketChannel channel;
        /**
         * Stamps come from SystemClock.elapsedRealtime, in milliseconds.
         */
        public long startTime;
        public long finishTime = 0;//完成测试的时间,0表示没有完成
        public boolean done = false; //是否完成测试

        /**
         * Written only by recordResult, so they read 0 and false before it runs.
         */
        private float rttMs;
        private boolean success;

        /**
         * @param hostname 表示的是定点IP的地址。
         */
        public ProbeTask(String hostname) {
            try {
                // Name resolution runs on the constructing thread. On failure, address stays null
                // and the error is kept, so the task cannot finish.
                this.address = new InetSocketAddress(InetAddress.getByName(hostname), port);
            } catch (Throwable e) {
                this.error = e;
            }
        }

        // 判断是否成功
        public static boolean isSuccessful(ProbeTask task) {
            return task.success;
        }

        /**
         * @return 返回估计的延迟时间，单位毫秒
         */
        public static float getRttMs(ProbeTask task) {
            return task.rttMs;
        }

        // 给出一个可读的结果
        public final void recordResult() {
            String rtt;
            // An immediate connect in submit sets finishTime to startTime, which gives an RTT of 0
            // ms that still counts as success.
            if (this.finishTime != 0) {
                rtt = Long.toString(this.finishTime - this.startTime) + StringDecoder.decode("");
                this.rttMs = this.finishTime - this.startTime;
                this.success = true;
            } else if (error != null) {
                rtt = error.toString();
                this.success = false;
            } else {
                // Reached when neither a stamp nor an error exists, meaning the connect was still
                // pending when the window closed.
                rtt = StringDecoder.decode("");
                this.success = false;
            }
            Logger.debug(StringDecoder.decode(""), address + StringDecoder.decode("") + rtt);
            this.done = true;
        }
    }

    public static final class SelectorThread extends Thread {
        // 所有的数据都必须锁定这个对象
        public LinkedList pendingTasks = new LinkedList();
        /**
         * Volatile so that run() sees the flag set by shutdown() from another thread.
         */
        public volatile boolean shutdownRequested = false;
        public Selector selector;

        public SelectorThread() throws IOException {
            this.selector = Selector.open();
            this.setName(StringDecoder.decode(""));
        }

        /**
         * 注册所有的任务。处理这种Connect马上被拒绝的。
         */
        private void registerPendingTasks() throws IOException {
            // Registration happens here, after select() returns, because registering with a
            // selector blocks while another thread is inside select() on it.
            synchronized (this.pendingTasks) {
                while (this.pendingTasks.size() > 0) {
                    ProbeTask t = (ProbeTask) this.pendingTasks.removeFirst();
                    try {
                        t.channel.register(this.selector, SelectionKey.OP_CONNECT, t);
                    } catch (Throwable e) {
                        // A channel that cannot be registered is closed, and the task ends with an
                        // error instead of a finish time.
                        t.channel.close();
                        t.error = e;
                    }
                }
            }
        }

        /**
         * 处理Selector里面的所有的Key，记录下它们的时间
         */
        private void processSelectedKeys() {
            Iterator<SelectionKey> it = selector.selectedKeys().iterator();
            while (it.hasNext()) {
                SelectionKey key = it.next();
                // Keys must be removed from the selected set by hand, or select reports them again
                // on the next pass.
                it.remove();
                ProbeTask task = (ProbeTask) key.attachment();
                SocketChannel ch = (SocketChannel) key.channel();
                try {
                    // finishConnect returns false while still pending and throws if the connect
                    // was refused, which records the error.
                    if (ch.finishConnect()) {
                        key.cancel();
                        // The stamp is taken after select wakes, so the RTT includes scheduling
                        // delay on this thread.
                        task.finishTime = SystemClock.elapsedRealtime();
                        ch.close();
                    }
                } catch (Throwable e) {
                    ThreadUtils.closeQuietly(ch);
                    task.error = e;
                }
            }
        }

        public final void submit(ProbeTask task) {
            SocketChannel channel = null;
            Selector selector;
            try {
                channel = SocketChannel.open();
                channel.configureBlocking(false);
                // In non-blocking mode connect normally returns false and completes later. True
                // means it finished at once.
                boolean done = channel.connect(task.address);
                task.channel = channel;
                // Stamped after connect returns, so time spent inside connect is not counted.
                task.startTime = SystemClock.elapsedRealtime();
                if (done) {
                    task.finishTime = task.startTime;
                    ThreadUtils.closeQuietly(channel);
                    return;
                }
                // The pending list is shared with run(), hence the lock.
                synchronized (this.pendingTasks) {
                    this.pendingTasks.add(task);
                }

                selector = this.selector;

            } catch (Throwable e) {
                ThreadUtils.closeQuietly(channel);
                task.error = e;
                return;
            }
            if (selector != null) {
                try {
                    // Breaks run() out of select() so it can register the new channel. Without
                    // this, the task would wait for some unrelated event.
                    selector.wakeup();
                } catch (Throwable e) {
                }
            }
        }

        @Override
        public final void run() {
            while (true) {
                try {
                    // select() has no timeout and returns only on a ready key, wakeup() or close.
                    if (this.selector.select() > 0) {
                        processSelectedKeys();
                    }
                    registerPendingTasks();
                    // The flag is checked only after select returns, which is why shutdown() also
                    // calls wakeup().
                    if (shutdownRequested) {
                        Selector selector = this.selector;
                        if (selector != null) {
                            try {
                                selector.close();
                            } catch (IOException e) {
                            }
                        }
                        return;
                    }
                } catch (Throwable e) {
                    // Errors are logged and the loop continues.
                    e.printStackTrace();
                }
            }
        }

        public final void shutdown() {
            // Called from probeHost's thread. The selector thread then closes the selector and
            // exits, letting join return.
            shutdownRequested = true;
            Selector selector = this.selector;
            if (selector != null) {
                try {
                    selector.wakeup();
                } catch (Throwable e) {
                }
            }
        }
    }
}
