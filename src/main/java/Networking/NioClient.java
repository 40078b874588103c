package Networking;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * TCP client for any number of connections: one selector thread serves every registered connection
 * and hands what arrives to that connection's handler.
 */
public class NioClient implements Runnable {

    private Selector selector;
    private Thread selectorThread;
    /**
     * Paired by index; both lists change only together, under the pending lock.
     */
    private final List<SocketChannel> pending = new LinkedList<SocketChannel>();
    private final List<NioResponseHandlerInterface> pendingHandlers = new LinkedList<NioResponseHandlerInterface>();

    /**
     * Connects to a server and registers the connection.
     *
     * @param address server address
     * @param port server port
     * @param handler receives what the server sends
     * @return the connection, or null if it could not be made (the handler is told it is closed)
     */
    public SocketChannel register(InetAddress address, int port, NioResponseHandlerInterface handler) {
        try {
            // This is a blocking connect, so the call waits for the connection; the channel is
            // made non-blocking afterwards for the selector.
            SocketChannel channel = SocketChannel.open(new InetSocketAddress(address, port));
            channel.configureBlocking(false);
            synchronized (pending) {
                // Made once, on the first registration. The thread is a daemon so it does not keep
                // the JVM running.
                if (selector == null) {
                    selector = Selector.open();
                    selectorThread = new Thread(this, "NioClient");
                    selectorThread.setDaemon(true);
                    selectorThread.start();
                }
                // Registering here would block while run sits in select, so run registers the
                // channel after the wakeup.
                pending.add(channel);
                pendingHandlers.add(handler);
            }
            selector.wakeup();
            return channel;
        } catch (IOException ex) {
            handler.connectionClosed();
            return null;
        }
    }

    /**
     * Closes a registered connection.
     *
     * @param channel the connection
     */
    public void unregister(SocketChannel channel) {
        if (channel != null) {
            try {
                // Closing cancels the key, so run never sees this channel again and no
                // connectionClosed follows.
                channel.close();
            } catch (IOException ex) {
            }
            if (selector != null) {
                selector.wakeup();
            }
        }
    }

    /**
     * Sends a string on a registered connection.
     *
     * @param message the string
     * @param channel the connection
     * @throws IOException if the connection is closed
     */
    public void send(String message, SocketChannel channel) throws IOException {
        if (channel == null) {
            throw new IOException("Not connected");
        }
        ByteBuffer buffer = ByteBuffer.wrap(message.getBytes(StandardCharsets.ISO_8859_1));
        // The lock keeps concurrent messages from interleaving. A write of 0 means the socket
        // buffer is full, so the loop retries.
        synchronized (channel) {
            while (buffer.hasRemaining()) {
                if (channel.write(buffer) == 0) {
                    Thread.yield();
                }
            }
        }
    }

    /**
     * Reads what a connection has received.
     *
     * @param channel the connection
     * @param buffer takes the bytes
     * @return the number of bytes read, -1 once the far end has closed or reset the connection
     */
    static int read(SocketChannel channel, ByteBuffer buffer) {
        try {
            return channel.read(buffer);
        } catch (IOException ex) {
            return -1;
        }
    }

    @Override
    public void run() {
        ByteBuffer buffer = ByteBuffer.allocate(4096);
        while (true) {
            try {
                selector.select();
                synchronized (pending) {
                    while (!pending.isEmpty()) {
                        pending.remove(0).register(selector, SelectionKey.OP_READ, pendingHandlers.remove(0));
                    }
                }
                Iterator<SelectionKey> keys = selector.selectedKeys().iterator();
                while (keys.hasNext()) {
                    SelectionKey key = keys.next();
                    keys.remove();
                    NioResponseHandlerInterface handler = (NioResponseHandlerInterface) key.attachment();
                    buffer.clear();
                    // Keys are registered for reads only. One read may hold part of a line or
                    // several lines. ISO-8859-1 gives one char per byte, so a split chunk never
                    // breaks a character.
                    int count = read((SocketChannel) key.channel(), buffer);
                    if (count < 0) {
                        key.cancel();
                        key.channel().close();
                        handler.connectionClosed();
                    } else if (count > 0) {
                        handler.handleResponse(new String(buffer.array(), 0, count, StandardCharsets.ISO_8859_1));
                    }
                }
            } catch (IOException ex) {
            }
        }
    }
}
