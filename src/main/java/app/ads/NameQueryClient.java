package app.ads;

import java.net.DatagramPacket;

public class NameQueryClient extends UdpClient {

    // 进行 NETBIOS 名字查询，端口号为 137

    private String host; // IP地址或机器名
    private int port; // 端口号

    // 初始化 host 和 port
    public NameQueryClient(String host) {
        this.host = host;
        // The port is fixed at 137 for every host.
        this.port = 137;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public byte[] buildRequest() {

        /* NETBIOS名字查询请求包 */

        byte[] result = new byte[50];
        result[0] = 0x00; // 事务 ID 的高 8 位，无用
        result[1] = 0x00; // 事务 ID 的低 8 位，无用
        result[2] = 0x00; // 标志的高 8 位
        result[3] = 0x10; // 标志的低 8 位

        result[4] = 0x00; // 问题数的高 8 位
        result[5] = 0x01; // 问题数的低 8 位
        result[6] = 0x00; // 资源记录数的高 8 位
        result[7] = 0x00; // 资源记录数的低 8 位

        result[8] = 0x00; // 授权资源记录数的高 8 位
        result[9] = 0x00; // 授权资源记录数的低 8 位
        result[10] = 0x00; // 额外资源记录数的高 8 位
        result[11] = 0x00; // 额外资源记录数的低 8 位

        result[12] = 0x20; // Name 的长度
        result[13] = 0x43; // 开始编码 Name
        result[14] = 0x4b;

        for (int i = 15; i < 45; i++) {
            result[i] = 0x41;
        }

        result[45] = 0x00;        // 名字结束标志
        result[46] = 0x00;        // RR type(2 octets) 问题类型
        result[47] = 0x21;
        result[48] = 0x00;        // RR class(2 octets) 问题类
        result[49] = 0x01;

        return result;
    }

    // 发送 NETBIOS 名字查询请求，并处理接收的 NETBIOS 名字查询响应
    public String queryName() {
        send(); // 发送 NETBIOS 名字查询请求包

        // On a timeout or socket error no packet is returned.
        DatagramPacket response = receive();

        // 查询响应包 56 字节
        // Name 起始于查询响应包的 57 字节

        // The received response must be longer than 56 bytes to contain a name.
        if (response == null || response.getLength() <= 56) {
            close();
            return null;
        }
        byte[] data = response.getData();

        StringBuilder sb = new StringBuilder(50);

        // Name 由 15 个字符组成
        for (int i = 1; i < 16; i++) {
            // Reads 15 bytes starting at index 57, taking each byte as a char between 0 and 255.
            sb.append((char)(data[i + 56] & 0xff));
        }

        // Closes the socket, so each instance can answer only one query.
        close();

        // Surrounding padding is removed with trim.
        return sb.toString().trim();
    }
}
