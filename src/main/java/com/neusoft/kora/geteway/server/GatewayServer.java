/*
 * Runs a Netty TCP server whose lifecycle follows the Spring bean: it binds when the bean is
 * initialized and closes before the bean is destroyed. Each accepted connection gets a fresh
 * decoder and handler. Each decoded Message is serialized to JSON and sent through JmsTemplate.
 */
package com.neusoft.kora.geteway.server;

import com.neusoft.kora.geteway.parser.Message;
import com.neusoft.kora.geteway.parser.db11.decoder.BeijingDB11NettyDecoder;
import com.neusoft.kora.itools.JsonUtil;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.net.InetSocketAddress;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.stereotype.Component;

/**
 * 车辆网关: 在 kora.gateway.port 上接收 DB11 报文，每个连接一个 BeijingDB11NettyDecoder，
 * 解析出的实时信息以 JSON 发到队列 kora.sssj.queue，由 Consumer 保存。
 */
@Component
public class GatewayServer {
    private static final Logger log = LoggerFactory.getLogger(GatewayServer.class);

    // 数据包头 24 + 数据单元最长 65535 + 校验码 1
    private static final int MAX_FRAME_LENGTH = 24 + 65535 + 1;

    /**
     * Port 0 asks the system for a free port, and getPort then reports the one actually bound.
     */
    @Value("${kora.gateway.port}")
    private int port;

    @Autowired
    private JmsTemplate jmsTemplate;

    @Autowired
    private ApplicationContext applicationContext;

    private EventLoopGroup boss;
    private EventLoopGroup worker;
    private Channel channel;

    @PostConstruct
    public void start() throws InterruptedException {
        // One boss thread accepts connections. The worker group, sized by Netty's default, does
        // the socket I/O and runs the decoder and handler.
        boss = new NioEventLoopGroup(1);
        worker = new NioEventLoopGroup();
        // sync() blocks until the bind completes and rethrows a bind failure, which makes Spring
        // fail to create this bean.
        channel = new ServerBootstrap().group(boss, worker).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) throws Exception {
                        // 22 equals the header bytes before the data-unit length (2+1+1+17+1), and
                        // 2 equals that length's size, per HeadBeiJingDB11Bean's field layout.
                        ch.pipeline().addLast(new BeijingDB11NettyDecoder(MAX_FRAME_LENGTH, 22, 2, 0, 0, applicationContext),
                                new SimpleChannelInboundHandler<Message>() {
                                    @Override
                                    protected void channelRead0(ChannelHandlerContext ctx, Message msg) {
                                        // This runs on the connection's worker thread, so a slow
                                        // send delays further reads on that connection.
                                        jmsTemplate.convertAndSend("kora.sssj.queue", JsonUtil.objectToJson(msg));
                                    }
                                });
                    }
                }).bind(port).sync().channel();
        log.info("vehicle gateway listening on port {}", getPort());
    }

    /** 实际监听的端口（设置为 0 时由系统分配） */
    public int getPort() {
        return ((InetSocketAddress) channel.localAddress()).getPort();
    }

    @PreDestroy
    public void stop() {
        // Closes the listening channel first, then lets both groups finish their queued work and
        // stop; shutdownGracefully returns without waiting for that.
        channel.close();
        boss.shutdownGracefully();
        worker.shutdownGracefully();
    }
}
