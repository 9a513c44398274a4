/*
 * Sends spider tasks to Tf8SpiderService in one of two ways. A synchronous call returns a
 * TaskResponse. An asynchronous call runs on a pool of 10 threads, created on the first such call
 * and shared by all later ones. Both ways do nothing when the open flag is not "true" or "ok" (in
 * any case) or the request is null. The service must be injected before either call.
 */
package com.cyrirex.common.product.task;

import com.cyrirex.service.Tf8SpiderService;
import com.cyrirex.ssky.spider.SpiderResponse;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SpiderTaskClient {

	private Log log = LogFactory.getLog(SpiderTaskClient.class);

	private static final Integer THREAD_SIZE = 10;
	private String open;
	private ExecutorService threadPool;

	private Tf8SpiderService tf8SpiderService;
	
	public void setTf8SpiderService(Tf8SpiderService tf8SpiderService) {
		this.tf8SpiderService = tf8SpiderService;
	}

	public void setOpen(String open) {
		this.open = open;
	}
	
	public boolean open(){
		// A null flag counts as closed, since equalsIgnoreCase returns false for null.
		return "true".equalsIgnoreCase(open) || "ok".equalsIgnoreCase(open);
	}

	public TaskResponse execute(SpiderTaskRequest spiderTaskRequest) {
		if (!open() || null == spiderTaskRequest) {
			return null;
		}

		// Stays empty when the service returns null, so the response then has an empty message and
		// isSuccess is false.
		StringBuffer buffer = new StringBuffer();
		try {
			SpiderResponse spiderResponse = tf8SpiderService.post(spiderTaskRequest.getSpiderTaskName(),
					spiderTaskRequest.getSpiderParameters());
			if (null != spiderResponse) {
				if (spiderResponse.isOk()) {
					buffer.append("OK");
				} else {
					buffer.append(spiderResponse.getMsg());
					log.error("Spider Task execute error:" + spiderResponse.getMsg());
				}
			}

		} catch (Exception e) {
			// Any exception from the service is rethrown unchecked, so a failed call never yields
			// a TaskResponse.
			throw new RuntimeException(e);
		}
		return new TaskResponse(buffer);
	}

	public void executeAsyn(final SpiderTaskRequest spiderTaskRequest) {
		if (!open() || null == spiderTaskRequest) {
			return;
		}

		// Creates the pool lazily under the instance lock, so concurrent first calls end up
		// sharing one pool.
		synchronized (this) {
			if (threadPool == null) {
				threadPool = Executors.newFixedThreadPool(THREAD_SIZE);
			}
		}

		// Non-OK responses and exceptions are only logged; the caller gets no result and no error.
		threadPool.execute(new Runnable() {
			public void run() {
				try {
					SpiderResponse spiderResponse = tf8SpiderService.post(spiderTaskRequest.getSpiderTaskName(), spiderTaskRequest.getSpiderParameters());
					if (null != spiderResponse) {
						if (!spiderResponse.isOk()) {
							log.error("Spider Task executeAsyn error:" + spiderResponse.getMsg());
						}
					}
				} catch (Exception e) {
					log.error("Spider Task executeAsyn error:", e);
				}
			}
		});
	}
}
