/*
 * Sends one request datagram built by a subclass to that subclass's host and port, then reads a
 * single reply on the same socket, giving up after 500 milliseconds. Callers run send, then
 * receive, then close. The abstract hooks are called only from send, so a subclass's own fields
 * are set by then.
 */
package app.ads;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public abstract class UdpClient {

    private DatagramSocket socket;

    private byte[] responseBuffer = new byte[1024];

    private byte[] requestBytes;

    // UdpClient 构造方法
    public UdpClient() {
        // Create the socket there
        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(500); // 设置接收包的超时时间
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 发送数据报包
    public void send() {
        try {
            requestBytes = buildRequest();
            socket.send(new DatagramPacket(requestBytes, requestBytes.length, InetAddress.getByName(getHost()), getPort()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 关闭 DatagramSocket
    public void close() {
        if (socket != null && !socket.isClosed()) {
            socket.close();
        }
    }


    // 接收数据报包
    public DatagramPacket receive() {
        // The packet wraps the shared 1024-byte buffer, so its data is overwritten by the next
        // receive, and a reply longer than 1024 bytes is cut.
        DatagramPacket packet = new DatagramPacket(responseBuffer, responseBuffer.length);

        try {
            socket.receive(packet);
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing arrived: the buffer holds no reply.
            return null;
        }

        return packet;
    }

    // 获取服务器名或IP地址
    public abstract String getHost();

    // 获取端口号的方法
    public abstract int getPort();

    // 构造向服务器发送的请求包数据的方法
    public abstract byte[] buildRequest();

}
