package com.ixvomex.same.walk;

import anet.channel.request.Cancelable;

/**
 * @Description 可取消的Runnable
 */
public interface CancelableRunnable extends Cancelable, Runnable {

}
