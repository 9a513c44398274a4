/*
 * Checks SpiderTaskClient gating by its open flag and its dispatch to Tf8SpiderService, both
 * synchronously and asynchronously.
 */
package com.cyrirex.common.product.task;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.cyrirex.service.Tf8SpiderService;
import com.cyrirex.ssky.spider.SpiderParameters;
import com.cyrirex.ssky.spider.SpiderResponse;

public class SpiderTaskClientTest {

    @Test
    public void executesOnlyWhenOpen() {
        SpiderTaskClient client = new SpiderTaskClient();
        client.setTf8SpiderService(new Tf8SpiderService());
        // While not opened, execute returns null.
        assertNull(client.execute(SpiderTaskRequest.newProductDetailPageTask(1L, "B")));
        // "TRUE" here and "ok" in the next test both open the client.
        client.setOpen("TRUE");
        assertTrue(client.execute(SpiderTaskRequest.newProductDetailPageTask(1L, "B")).isSuccess());
        SpiderTaskRequest unknown = new SpiderTaskRequest();
        unknown.setSpiderTaskName("unknown");
        TaskResponse response = client.execute(unknown);
        // An unknown task name fails with a non-empty message rather than throwing.
        assertFalse(response.isSuccess());
        assertFalse(response.getMsg().isEmpty());
    }

    @Test
    public void executeAsynReachesService() throws Exception {
        final CountDownLatch posted = new CountDownLatch(1);
        SpiderTaskClient client = new SpiderTaskClient();
        // The overriding post counts down the latch before delegating, recording that the service
        // was reached.
        client.setTf8SpiderService(new Tf8SpiderService() {
            public SpiderResponse post(String taskName, SpiderParameters parameters) {
                posted.countDown();
                return super.post(taskName, parameters);
            }
        });
        client.setOpen("ok");
        client.executeAsyn(SpiderTaskRequest.newSellerInfoTask("nick"));
        // The post may happen on another thread, so the test waits up to five seconds for the
        // latch.
        assertTrue(posted.await(5, TimeUnit.SECONDS));
    }
}
