/*
 * Exercises the NIO client and server on loopback ports. A Collector records the text the client
 * hands to a handler and counts down a latch when the connection is reported closed. The tests
 * check three things: one server send reaches both client connections, a connection reset by a
 * plain socket leaves the server thread idle, and the handler is told the connection closed. That
 * last report must come both when the far end closes after accepting and when the connect is
 * refused and register returns null.
 */
package Networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class NioClientTest {

    /** Collects what arrives on one connection. */
    static class Collector implements NioResponseHandlerInterface {
        /**
         * StringBuffer synchronizes each append and toString, as the handler may be called on a
         * thread other than the test's.
         */
        final StringBuffer received = new StringBuffer();
        /**
         * Starts at one, so a single connectionClosed call releases the awaiting test and a count
         * of zero shows it was called.
         */
        final CountDownLatch closed = new CountDownLatch(1);

        public boolean handleResponse(String response) {
            received.append(response);
            return true;
        }

        public void connectionClosed() {
            closed.countDown();
        }
    }

    /**
     * Binding port 0 lets the system pick a free port; the socket is closed before the number is
     * returned, so the port is free only at that moment.
     */
    private static int freePort() throws Exception {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void serverLinesReachEveryConnection() throws Exception {
        int port = freePort();
        NIOServer server = new NIOServer(port);
        new Thread(server).start();
        NioClient client = new NioClient();
        Collector first = new Collector();
        Collector second = new Collector();
        // A non-null result means the connection was made; one client holds both connections, each
        // with its own Collector.
        assertTrue(client.register(InetAddress.getLoopbackAddress(), port, first) != null);
        assertTrue(client.register(InetAddress.getLoopbackAddress(), port, second) != null);

        Thread.sleep(500); // the server thread accepts both
        server.send("PACKET one\r\nPACKET two\r\n");
        Thread.sleep(500);
        // Each collector gets the whole two-line text, CRLFs included, so the single send went to
        // every accepted connection.
        assertEquals("PACKET one\r\nPACKET two\r\n", first.received.toString());
        assertEquals("PACKET one\r\nPACKET two\r\n", second.received.toString());
    }

    @Test
    public void clientResettingItsConnectionLeavesTheServerIdle() throws Exception {
        int port = freePort();
        Thread serving = new Thread(new NIOServer(port));
        // Daemon, so the server thread, which runs on after the test, does not keep the JVM alive.
        serving.setDaemon(true);
        serving.start();
        java.net.Socket client = new java.net.Socket(InetAddress.getLoopbackAddress(), port);
        Thread.sleep(300); // accepted
        // SO_LINGER on with a timeout of 0 is what makes the close below abortive rather than
        // orderly.
        client.setSoLinger(true, 0);
        client.close(); // sends a reset
        Thread.sleep(300);
        java.lang.management.ThreadMXBean threads = java.lang.management.ManagementFactory.getThreadMXBean();
        long before = threads.getThreadCpuTime(serving.getId());
        Thread.sleep(1000);
        // Over one idle second the server thread may use under 200 ms of CPU (200000000 ns); a
        // loop spinning on the reset channel would use nearly the whole second.
        assertTrue(threads.getThreadCpuTime(serving.getId()) - before < 200000000L);
    }

    @Test
    public void farEndClosingOrRefusingIsReportedClosed() throws Exception {
        try (java.net.ServerSocket farEnd = new java.net.ServerSocket(0)) {
            Collector handler = new Collector();
            assertTrue(new NioClient().register(InetAddress.getLoopbackAddress(), farEnd.getLocalPort(), handler) != null);
            // Accepting and at once closing plays a far end that hangs up; the handler's latch
            // must fall within five seconds.
            farEnd.accept().close();
            assertTrue(handler.closed.await(5, TimeUnit.SECONDS));
        }
        Collector refused = new Collector();
        // Nothing listens on a port from freePort, so the connect is refused: register returns
        // null and the count of zero shows connectionClosed was still called.
        assertEquals(null, new NioClient().register(InetAddress.getLoopbackAddress(), freePort(), refused));
        assertEquals(0, refused.closed.getCount());
    }
}
