/*
 * Checks UrlParamResolver parsing, editing and rebuilding a URL, and opening the rebuilt URL
 * against a local HTTP server.
 */
package com.cyrirex.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.InetSocketAddress;
import java.util.Scanner;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class UrlParamResolverTest {

    @Test
    public void readsSetsAndRebuilds() {
        UrlParamResolver resolver = new UrlParamResolver("http://h/p?a=1&b=&c=3&e=x=y#top");
        assertEquals("http://h/p", resolver.getInterfaceAddress());
        assertEquals("1", resolver.getParameter("a"));
        // An empty value reads as null, yet b= is kept when the URL is rebuilt.
        assertNull(resolver.getParameter("b"));
        // Only the first = splits name from value.
        assertEquals("x=y", resolver.getParameter("e"));
        resolver.setParameter("a", "2");
        resolver.setParameter("d", "4");
        // The changed a keeps its place, the new d goes last, and the fragment stays at the end.
        assertEquals("http://h/p?a=2&b=&c=3&e=x=y&d=4#top", resolver.getUrl());
    }

    @Test
    public void opensRebuiltUrl() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            byte[] body = exchange.getRequestURI().getQuery().getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            UrlParamResolver resolver = new UrlParamResolver("http://127.0.0.1:" + server.getAddress().getPort() + "/echo?x=1");
            resolver.setParameter("y", "2");
            Scanner scanner = new Scanner(resolver.openStream(), "UTF-8");
            // The \A delimiter makes next() return the whole body, which echoes the query the
            // server received.
            assertEquals("x=1&y=2", scanner.useDelimiter("\\A").next());
            scanner.close();
        } finally {
            server.stop(0);
        }
    }
}
