package Networking;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * TCP server, run on its own thread, that sends each string to every connected client.
 */
public class NIOServer implements Runnable {

    private final ServerSocketChannel serverChannel;
    private final Selector selector;
    /**
     * Shared by the selector thread, which adds and removes clients, and by callers of send; every
     * access holds its lock.
     */
    private final List<SocketChannel> clients = new ArrayList<SocketChannel>();

    /**
     * @param port the port to listen on, on every interface
     * @throws IOException if the port can not be bound
     */
    public NIOServer(int port) throws IOException {
        selector = Selector.open();
        serverChannel = ServerSocketChannel.open();
        serverChannel.bind(new InetSocketAddress(port));
        serverChannel.configureBlocking(false);
        serverChannel.register(selector, SelectionKey.OP_ACCEPT);
    }

    /**
     * Sends a string to every connected client; a client that is gone is dropped.
     *
     * @param message the string
     */
    public void send(String message) {
        synchronized (clients) {
            Iterator<SocketChannel> it = clients.iterator();
            while (it.hasNext()) {
                SocketChannel client = it.next();
                // A fresh buffer per client: write advances the position, so a shared one would
                // leave nothing for later clients. Characters outside ISO-8859-1 go out as '?'.
                ByteBuffer buffer = ByteBuffer.wrap(message.getBytes(StandardCharsets.ISO_8859_1));
                try {
                    while (buffer.hasRemaining()) {
                        client.write(buffer);
                    }
                } catch (IOException ex) {
                    // A client whose write fails is dropped, so later messages skip it.
                    it.remove();
                }
            }
        }
    }

    @Override
    public void run() {
        // One buffer serves every client; what clients send is discarded.
        ByteBuffer buffer = ByteBuffer.allocate(1024);
        while (serverChannel.isOpen()) {
            try {
                selector.select();
                Iterator<SelectionKey> keys = selector.selectedKeys().iterator();
                while (keys.hasNext()) {
                    SelectionKey key = keys.next();
                    // The selector never clears its selected set itself; without this the key
                    // would be handled again after the next select.
                    keys.remove();
                    if (key.isAcceptable()) {
                        SocketChannel client = serverChannel.accept();
                        client.configureBlocking(false);
                        client.register(selector, SelectionKey.OP_READ);
                        synchronized (clients) {
                            clients.add(client);
                        }
                    } else if (key.isReadable()) {
                        // clients only listen: read and drop, and forget a client that closed or reset
                        buffer.clear();
                        if (NioClient.read((SocketChannel) key.channel(), buffer) < 0) {
                            key.cancel();
                            key.channel().close();
                            synchronized (clients) {
                                clients.remove(key.channel());
                            }
                        }
                    }
                }
            } catch (IOException ex) {
            }
        }
    }
}
