/*
 * Keeps one direct IP for the SDK host, chosen from server-supplied candidate lists. updateIpInfo
 * stores the recommend, backup and other lists, starts a handler thread once through init and
 * posts message 1, so refreshIps probes the candidates and selectIp picks one on that thread.
 * Recommend survivors are picked uniformly at random and backup survivors by weight. The other
 * list is probed only when both of those are empty and the config allows it, and then the head of
 * its probe queue is taken. resolveHost hands the chosen IP to callers while the host matches, the
 * network listener has not blocked requests and at most three failures are recorded. triggerSwitch
 * posts message 2, which drops the current IP and reruns probing and selection.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.HostConfig;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.service.api.ConfigService;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * HTTPDNS结果管理
 */
public final class HttpDnsManager {

    //控制是否开启本地优选功能
    private static volatile boolean enabled = false;

    //当前要使用的IP
    private static DirectIpInfo currentResult;

    //服务端下发的推荐IP
    private static List<HttpDnsInfo.IpInfo> recommendList = new ArrayList<>();
    //服务端下发的备用IP
    private static List<HttpDnsInfo.IpInfo> backUpList = new ArrayList<>();
    //服务端下发的其他IP
    private static List<HttpDnsInfo.IpInfo> otherList = new ArrayList<>();
    //构建成SDK可识别的推荐IP
    private static List<DirectIpInfo> recommendResults = new ArrayList<>();
    //构建成SDK可识别的带权重IP
    private static List<DirectIpInfo> weightedResults = new ArrayList<>();
    //探测完成的其他IP 【阻塞队列，探测完成后会
    // 根据探测结果排序】
    private static PriorityBlockingQueue<DirectIpInfo> probeQueue = new PriorityBlockingQueue<>();
    //业务请求失败的次数
    private static AtomicInteger failCount = new AtomicInteger(0);
    //标识多个地方同时触发刷新优选的标志
    private static volatile boolean resolving = false;
    //平均RTT
    private static float recommendAvgRtt = -1.0f;
    /**
     * backUpAvgRtt is the weight-averaged score of the backup survivors and otherBestRtt is the
     * score of the probe queue head. All three stay -1 until a probe sets them, and clear() does
     * not reset them, so they keep the last computed value.
     */
    private static float backUpAvgRtt = -1.0f;
    private static float otherBestRtt = -1.0f;
    //IP探测超时时间(单位ms)
    private static int timeoutMs = -1;
    //当前选择IP的方式
    private static int selectType = 0;

    //网络通知 只有当网络监测回调两次后 才会进行相关触发
    private static volatile boolean networkBlocked = false;
    /**
     * Works with networkBlocked. The first state callback only sets networkChanged, and every
     * later one sets networkBlocked. Neither flag is cleared in this class.
     */
    private static volatile boolean networkChanged = false;

    /**
     * 网络情况监测
     */
    private static NetworkMonitor.NetworkStateListener networkListener =
            networkState -> {
                Logger.debug(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                // From the second callback on, canRequest refuses, so resolveHost returns an empty
                // string for the rest of the process.
                if (networkChanged) {
                    networkBlocked = true;
                    Logger.debug(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    return;
                }
                networkChanged = true;
            };

    //刷新IP的任务
    private static Runnable refreshTask = () -> refresh();

    /**
     * Entry point for a server response. A null info, a missing ConfigService or the switch being
     * off leave the stored lists untouched. The enabled flag is reread on every call that reaches
     * a ConfigService, so switching it off also makes resolveHost and triggerSwitch return early.
     */
    public static void updateIpInfo(HttpDnsInfo info) {
        if (info == null) {
            return;
        }
        ConfigService configService = ServiceProvider.get(ConfigService.class);
        if (configService == null) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        enabled = configService.isIpDirectEnabled();
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + enabled);
        if (!enabled) {
            return;
        }
        Logger.debug(StringDecoder.decode(""), info.toString());
        // The lists are stored by reference, so removeFromLists later edits the response's own
        // list objects.
        recommendList = info.recommendList;
        backUpList = info.backUpList;
        otherList = info.otherList;

        // With all three lists empty nothing is probed, and any earlier selection stays in place.
        if (recommendList.isEmpty() && backUpList.isEmpty() && otherList.isEmpty()) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        // Only the first successful call creates the handler thread and registers the network
        // listener. Later calls reuse them.
        init();

        // Probing blocks, so it runs on the handler thread rather than the caller's. The request
        // is dropped, not queued, while a refresh is marked resolving.
        postRefresh();
    }

    /**
     * 探测IP并将合格的结果存入相关列表
     *
     * @param ipInfos 服务端下发的IP信息
     * @param results 存放探测结果的列表
     */
    private static void probeAndCollect(List<HttpDnsInfo.IpInfo> ipInfos, List<DirectIpInfo> results) {
        // Appends only successful probes whose averaged score is below timeoutMs. With timeoutMs
        // 200, a score of 200 is dropped and 199 is kept. Null entries and empty IPs are skipped.
        if (ipInfos == null) {
            return;
        }
        for (HttpDnsInfo.IpInfo ipInfo : ipInfos) {
            if (ipInfo == null || TextUtils.isEmpty(ipInfo.ip)) {
                continue;
            }
            Logger.debug(StringDecoder.decode(""), ipInfo.toString());
            DirectIpInfo ipResult = IpProber.probeHost(ipInfo.ip, timeoutMs);
            // The server weight is copied onto the result so that chooseWeightedIp and
            // evaluateBackUp can read it from the probed entry.
            ipResult.setWeight(ipInfo.weight);
            if (ipResult.isSuccess()) {
                if (ipResult.getScore() >= timeoutMs) {
                    continue;
                }
                results.add(ipResult);
            }
        }
    }

    //初始化数据
    private static void init() {
        if (handlerThread != null) {
            return;
        }
        handlerThread = new HandlerThread(StringDecoder.decode(""));
        handlerThread.start();
        // Message 1 reprobes all lists and then selects an IP, and message 2 handles a failed
        // current IP. Both run in order on this single thread, so work posted through the handler
        // never overlaps.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    //需要刷新IP
                    case 1:
                        refresh();
                        reselectIp();
                        break;
                    //有IP请求失败
                    case 2:
                        onIpFailed();
                        break;
                    default:
                        break;
                }
            }
        };

        // Without a ContextService no listener is registered, and networkBlocked then stays false.
        ContextService contextService = ServiceProvider.get(ContextService.class);
        if (contextService != null) {
            NetworkMonitor.getInstance().registerListener(contextService.getContext(), networkListener);
        }
    }

    /**
     * Null until updateIpInfo passes its checks, which makes postRefresh and triggerSwitch no-ops
     * before then.
     */
    private static HandlerThread handlerThread;
    private static Handler handler;

    private static void postRefresh() {
        // A refresh already marked as running causes this request to be skipped. refreshIps checks
        // the same flag again itself.
        if (resolving) {
            return;
        }
        if (handler != null) {
            handler.obtainMessage(1).sendToTarget();
        }
    }

    /**
     * 刷新IP 会对各IP列表进行遍历，筛选出有效的IP
     */
    public static void refresh() {
        refreshIps();
    }

    /**
     * 重新选择IP
     */
    public static void reselectIp() {
        selectIp();
    }

    public static void triggerSwitch() {
        if (!enabled) {
            return;
        }
        // Posts message 2 only when a current IP exists, so the failure count, list pruning and
        // reprobe happen on the handler thread instead of the caller's.
        if (currentResult != null
                && !TextUtils.isEmpty(currentResult.getIp())
                && handler != null) {
            handler.obtainMessage(2).sendToTarget();
        }
    }

    public static float getRecommendAvgRtt() {
        return recommendAvgRtt;
    }

    public static float getBackUpAvgRtt() {
        return backUpAvgRtt;
    }

    public static float getOtherBestRtt() {
        return otherBestRtt;
    }

    /**
     * Returns an empty string rather than null when no IP has been chosen.
     */
    public static String getCurrentIp() {
        return currentResult != null ? currentResult.getIp() : "";
    }

    /**
     * 检查域名是否与当前配置的域名不一致
     *
     * @param host 域名
     * @return 是否变化
     */
    private static boolean isHostChanged(String host) {
        // A fixed decoded prefix is prepended to host, and the result is compared with
        // HostConfig.getHost(). Any difference makes resolveHost refuse.
        boolean flag = !TextUtils.equals(
                StringDecoder.decode("") + host, HostConfig.getHost());
        if (flag) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + HostConfig.getHost() +
                    StringDecoder.decode("") + host);
        }
        return flag;
    }

    /**
     * 对外提供的接口 用于返回HttpDns解析结果(可能为空)
     *
     * @param host 要解析的域名
     * @return 当前优选的IP
     */
    @Nullable
    public static String resolveHost(String host) {
        // Every refusal returns an empty string, as does the case where no IP has been chosen yet,
        // so callers should treat an empty result as no direct IP.
        if (!enabled) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        if (isHostChanged(host)) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + host);
            return "";
        }
        if (!canRequest()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        final String currentIp = getCurrentIp();
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + currentIp);
        return currentIp;
    }

    /**
     * 0 means nothing chosen or reset after a failure, 1 a random recommend pick, 2 a weighted
     * backup pick and 3 the best probed other IP. It stays 0 if selectBestProbed rejects its
     * candidate.
     */
    public static int getType() {
        return selectType;
    }

    /**
     * 刷新IP
     */
    private static void refreshIps() {
        // The timeout is read from config only on the first refresh. Later config changes are not
        // picked up.
        initTimeout();
        final List<HttpDnsInfo.IpInfo> recommendList = HttpDnsManager.recommendList;
        final List<HttpDnsInfo.IpInfo> backUpList = HttpDnsManager.backUpList;
        // Earlier results are emptied first, so the next selectIp sees only freshly probed IPs.
        // currentResult itself is kept until a selection replaces it.
        clear();
        if (resolving) {
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        // Each candidate blocks this thread for about timeoutMs × 1.2, because IpProber sleeps its
        // whole window. Five IPs at 200 ms take about 1.2 s.
        resolving = true;
        //从最高等级的IP列表开始优选
        evaluateRecommend(recommendList);
        evaluateBackUp(backUpList);
        // The other list is probed only when no recommend or backup IP passed and the config
        // enables it. Otherwise probeQueue stays empty after clear().
        if (recommendResults.isEmpty() && weightedResults.isEmpty()) {
            ConfigService configService = ServiceProvider.get(ConfigService.class);
            if (configService == null) {
                resolving = false;
                return;
            }
            if (configService.isOtherIpProbeEnabled()) {
                probeOthers();
            } else {
                Logger.debug(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                resolving = false;
                return;
            }
        }
        resolving = false;
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * 优选完成 选择一个IP
     */
    private static void selectIp() {
        // Recommend and backup survivors win over probed other IPs. If nothing qualifies,
        // currentResult keeps its value, which is null after onIpFailed.
        if (!chooseWeightedIp()) {
            selectBestProbed();
        }
    }

    /**
     * 从具有权重的IP中选择一个(第一个IP和备用IP)
     *
     * @return 是否有可用IP
     */
    private static boolean chooseWeightedIp() {
        final List<DirectIpInfo> recommendResults = HttpDnsManager.recommendResults;
        final List<DirectIpInfo> weightedResults = HttpDnsManager.weightedResults;
        //第一个IP不为空 则直接获取
        if (!recommendResults.isEmpty()) {
            //随机获取
            currentResult = recommendResults.get(new Random().nextInt(recommendResults.size()));
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + currentResult);
            // All recommend survivors have equal chances, and their weights are ignored here.
            selectType = 1;
        } else if (!weightedResults.isEmpty()) {
            //构建一个具有权重的IP列表
            final Random random = new Random();
            int sum = 0;
            final int size = weightedResults.size();
            for (DirectIpInfo ipInfo : weightedResults) {
                sum += ipInfo.getWeight();
            }
            //权重总和不为正时选择第一个
            sum = sum > 0 ? random.nextInt(sum) : 0;
            // Roulette pick: a random r in [0, sum) is reduced by each weight until it goes
            // negative. Weights 2, 3 and 5 give sum 10, and r = 4 becomes 2 and then -1, so index
            // 1 is chosen. A non-positive sum makes r 0.
            int idx = 0;
            for (int i = 0; i < size; i++) {
                sum -= weightedResults.get(i).getWeight();
                if (sum < 0) {
                    idx = i;
                    break;
                }
            }
            // idx stays 0 when the loop never goes negative, for example when all weights are
            // zero.
            currentResult = weightedResults.get(idx);
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + currentResult);
            selectType = 2;
        } else {
            return false;
        }
        return true;
    }

    /**
     * 探测客户端其他IP并找出合格的IP
     */
    private static void probeOthers() {
        //其他IP
        final List<HttpDnsInfo.IpInfo> others = otherList;
        if (others.isEmpty()) {
            return;
        }
        for (HttpDnsInfo.IpInfo other : others) {
            if (other == null || TextUtils.isEmpty(other.ip)) {
                continue;
            }
            // Unlike probeAndCollect, this does not filter by timeout. selectBestProbed applies
            // that check to the head.
            final DirectIpInfo ipResult = IpProber.probeHost(other.ip, timeoutMs);
            if (ipResult.isSuccess()) {
                // With no comparator, the queue orders entries by DirectIpInfo's Comparable
                // ordering, and its head is what selectBestProbed takes.
                probeQueue.offer(ipResult);
            }
        }
        // otherBestRtt changes only when at least one other IP succeeded.
        final DirectIpInfo peekIp = probeQueue.peek();
        if (peekIp != null) {
            otherBestRtt = peekIp.getScore();
        }
    }

    /**
     * 获取其他IP中RTT最优的IP
     */
    private static void selectBestProbed() {
        if (probeQueue.isEmpty()) {
            return;
        }
        final DirectIpInfo bestIp = probeQueue.peek();
        // Only the head is checked. If its score is not below timeoutMs, no IP is chosen and no
        // other entry is tried.
        if (bestIp.getScore() < timeoutMs) {
            currentResult = bestIp;
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + currentResult);
            selectType = 3;
        }
    }

    //优选第一个IP列表IP
    private static void evaluateRecommend(List<HttpDnsInfo.IpInfo> ips) {
        // Plain mean of the scores: 40 and 60 give 50. With no survivors the previous average is
        // kept.
        probeAndCollect(ips, recommendResults);
        if (recommendResults.isEmpty()) {
            return;
        }

        float rttSum = 0;
        for (DirectIpInfo ip : recommendResults) {
            rttSum += ip.getScore();
        }
        recommendAvgRtt = rttSum / recommendResults.size();
    }

    //优选第二个IP列表IP
    private static void evaluateBackUp(List<HttpDnsInfo.IpInfo> ips) {
        probeAndCollect(ips, weightedResults);
        if (weightedResults.isEmpty()) {
            return;
        }
        int sumWeight = 0;
        float sumRtt = 0;
        for (DirectIpInfo ip : weightedResults) {
            sumWeight += ip.getWeight();
            // Weight-averaged RTT: weights 1 and 3 with scores 40 and 80 give (40 + 240) / 4 = 70.
            sumRtt += ip.getWeight() * ip.getScore();
        }
        //防止除零异常导致程序崩溃
        if (sumWeight == 0) {
            // If all weights are zero, backUpAvgRtt keeps its previous value.
            return;
        }
        backUpAvgRtt = sumRtt / sumWeight;
    }

    //设置探测超时时间
    private static void initTimeout() {
        // -1 marks the timeout as unset. Without a ConfigService, 200 ms is used, and the value is
        // then kept for every later refresh.
        if (timeoutMs == -1) {
            ConfigService configService = ServiceProvider.get(ConfigService.class);
            if (configService == null) {
                timeoutMs = 200;
                return;
            }
            timeoutMs = configService.getIpProbeTimeout();
        }
    }

    private static boolean canRequest() {
        if (networkBlocked) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        final int count = failCount.get();
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + count);
        // Up to three recorded failures are allowed. The fourth makes count 4, and resolveHost
        // then returns empty, since failCount is only ever incremented in this class.
        return count <= 3;
    }

    //业务侧请求失败会调用该函数
    private static void recordFailure() {
        failCount.getAndIncrement();
        Logger.debug(StringDecoder.decode(""),
                StringDecoder.decode("") + failCount.intValue());
    }

    //当前IP请求失败时会调用该函数
    public static void onIpFailed() {
        // Order matters here. removeFromLists needs currentResult to know which IP to prune, so
        // removeCurrent, which nulls it, must come after. Although normally reached through
        // message 2, this is public and probes on the calling thread if called directly.
        recordFailure();
        //将当前IP从列表中移除
        removeFromLists();
        //清除当前IP
        removeCurrent();
        //重置选择类型
        selectType = 0;
        //重新刷新列表
        refreshIps();
        //重新选择IP
        selectIp();
    }

    //移除不可用的IP
    private static void removeFromLists() {
        final String currentHost = currentResult == null ? "" : currentResult.getIp();
        if (TextUtils.isEmpty(currentHost)) {
            return;
        }
        HttpDnsInfo.IpInfo removeIp = null;
        // Removes the first entry with the same IP string from each server list, so the next
        // refreshIps does not probe it again. Further duplicates in the same list remain.
        for (HttpDnsInfo.IpInfo ipInfo : recommendList) {
            if (ipInfo == null) {
                continue;
            }
            if (TextUtils.equals(currentHost, ipInfo.ip)) {
                removeIp = ipInfo;
                break;
            }
        }
        if (removeIp != null) {
            recommendList.remove(removeIp);
        }

        removeIp = null;
        for (HttpDnsInfo.IpInfo ipInfo : backUpList) {
            if (ipInfo == null) {
                continue;
            }
            if (TextUtils.equals(currentHost, ipInfo.ip)) {
                removeIp = ipInfo;
                break;
            }
        }
        if (removeIp != null) {
            backUpList.remove(removeIp);
        }

        removeIp = null;
        for (HttpDnsInfo.IpInfo ipInfo : otherList) {
            if (ipInfo == null) {
                continue;
            }
            if (TextUtils.equals(currentHost, ipInfo.ip)) {
                removeIp = ipInfo;
                break;
            }
        }
        if (removeIp != null) {
            otherList.remove(removeIp);
        }
    }

    //移除DirectIp中的当前IP
    private static void removeCurrent() {
        if (currentResult == null) {
            return;
        }

        // Removal goes by equals() first.
        if (recommendResults != null && !recommendResults.isEmpty()) {
            if (recommendResults.contains(currentResult)) {
                recommendResults.remove(currentResult);
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + currentResult);
            }
        }
        if (weightedResults != null && !weightedResults.isEmpty()) {
            if (weightedResults.contains(currentResult)) {
                weightedResults.remove(currentResult);
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + currentResult);
            }
            // Then one more entry carrying the same IP string is removed, which covers an entry
            // that equals() did not match or a duplicate.
            DirectIpInfo removeIp = null;
            for (DirectIpInfo ipInfo : weightedResults) {
                if (ipInfo == null) {
                    continue;
                }
                if (TextUtils.equals(ipInfo.getIp(), currentResult.getIp())) {
                    removeIp = ipInfo;
                    Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + ipInfo.getIp());
                    break;
                }
            }
            if (removeIp != null) {
                weightedResults.remove(removeIp);
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + removeIp);
            }
        }
        // The queue head is polled only if it is the very object held in currentResult, which is
        // the case when selectBestProbed chose it.
        DirectIpInfo firstIp = probeQueue.peek();
        if (firstIp != null && firstIp == currentResult) {
            probeQueue.poll();
        }
        // getCurrentIp returns an empty string from here until selectIp picks a new IP.
        currentResult = null;
    }

    /**
     * Empties only the probe results. The server lists and averages are kept.
     */
    private static void clear() {
        recommendResults.clear();
        weightedResults.clear();
        probeQueue.clear();
    }
}
