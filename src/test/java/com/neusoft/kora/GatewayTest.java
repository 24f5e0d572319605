/*
 * Checks the vehicle gateway from three sides. DB11 frames sent over a real TCP socket to the
 * running GatewayServer must end as kora_realtimedata rows, and JSON handed to the queue Consumer
 * must be stored. The decoders and the db12 models are fed hand-built bytes, on an EmbeddedChannel
 * or directly. The static builders write each frame field by field, so any change to a layout must
 * be matched in them.
 */
package com.neusoft.kora;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.OutputStream;
import java.net.Socket;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import com.neusoft.kora.geteway.activemq.Consumer;
import com.neusoft.kora.geteway.beans.db11.TRealTimeInfo;
import com.neusoft.kora.geteway.beans.db12.Message;
import com.neusoft.kora.geteway.parser.codec.MessageFrameDecoder;
import com.neusoft.kora.geteway.parser.db11.decoder.BeijingDB11NettyDecoder;
import com.neusoft.kora.geteway.parser.db12.decoder.model.JiexiDBCFileModel;
import com.neusoft.kora.geteway.parser.db12.decoder.model.JiexiDefaultModel;
import com.neusoft.kora.geteway.server.GatewayServer;
import com.neusoft.kora.geteway.tool.CodeTool;
import com.neusoft.kora.itools.JsonUtil;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.DecoderException;

/** J26-J28: the vehicle gateway (DB11 frames over TCP, the queue consumer, the db12 models). */
@SpringBootTest
class GatewayTest {

    @Autowired
    GatewayServer gateway;

    @Autowired
    Consumer consumer;

    @Autowired
    JdbcTemplate jdbc;

    /** A GB/T 32960.3 frame: head, time, vehicle data, one motor, position, BCC. */
    static byte[] db11(int command, String vin, int speed, int soc, long lon, long lat) {
        // Layout: 0x2323, the command, 0xFE, the 17-character VIN and 1, then a data length of 51.
        // That is 6 time bytes, plus 21 for the first block (id 1, 3 zeros, speed, 8 zeros, soc, 6
        // zeros), plus 14 for the motor block (id 2, count 1, 12 zeros), plus 10 for the position
        // block (id 5, 0, then longitude and latitude as ints).
        ByteBuf b = Unpooled.buffer().writeShort(0x2323).writeByte(command).writeByte(0xFE)
                .writeBytes(vin.getBytes(US_ASCII)).writeByte(1).writeShort(6 + 21 + 14 + 10)
                .writeBytes(new byte[] {24, 5, 20, 8, 30, 0})
                .writeByte(1).writeZero(3).writeShort(speed).writeZero(8).writeByte(soc).writeZero(6)
                .writeByte(2).writeByte(1).writeZero(12)
                .writeByte(5).writeByte(0).writeInt((int) lon).writeInt((int) lat);
        // The check byte is the XOR of every byte after the two start bytes, and it is appended
        // last.
        byte bcc = 0;
        for (int i = 2; i < b.writerIndex(); i++) {
            bcc ^= b.getByte(i);
        }
        return ByteBufUtil.getBytes(b.writeByte(bcc));
    }

    static String vin(String job) {
        // The result is always 17 characters: the job prefix and nanoTime are zero-padded, then
        // cut.
        return (job + System.nanoTime() + "00000000000000").substring(0, 17);
    }

    List<Map<String, Object>> rows(String vin) {
        return jdbc.queryForList("SELECT * FROM kora_realtimedata WHERE vin = ?", vin);
    }

    @Test
    void realTimeFramesFromTcpEndAsRowsAndOtherCommandsAreDropped() throws Exception {
        String a = vin("J26A"), login = vin("J26L"), b = vin("J26B");
        try (Socket socket = new Socket("127.0.0.1", gateway.getPort())) {
            OutputStream out = socket.getOutputStream();
            // Three frames go out back to back on one stream, so the server has to split them by
            // their length fields.
            out.write(db11(2, a, 600, 80, 116397128, 39916527));
            out.write(db11(1, login, 1, 1, 1, 1));
            out.write(db11(2, b, 1234, 55, 121473701, 31230416));
            out.flush();
            // Waits up to 100 times 100 ms for a row of b, the last frame written.
            for (int i = 0; i < 100 && rows(b).isEmpty(); i++) {
                Thread.sleep(100);
            }
        }
        Map<String, Object> rowA = rows(a).get(0), rowB = rows(b).get(0);
        assertEquals(List.of(600, 80, 116397128L, 39916527L),
                List.of(rowA.get("gspeed"), rowA.get("soc"), rowA.get("longitude"), rowA.get("latitude")));
        assertEquals(List.of(1234, 55, 121473701L, 31230416L),
                List.of(rowB.get("gspeed"), rowB.get("soc"), rowB.get("longitude"), rowB.get("latitude")));
        // The command 1 frame leaves no row for its VIN.
        assertEquals(0, rows(login).size());
    }

    @Test
    void consumerStoresOneRowPerMessage() {
        TRealTimeInfo info = new TRealTimeInfo();
        info.setVin(vin("J27"));
        info.setSOC(42);
        info.setGspeed(315);
        info.setLongitude(113264385);
        info.setLatitude(23129112);
        // The consumer takes a parser Message whose body is the info, serialized to JSON.
        String json = JsonUtil.objectToJson(new com.neusoft.kora.geteway.parser.Message<>().setBodyBean(info));
        consumer.receiveQueue(json);
        // Receiving the same JSON twice stores two rows.
        consumer.receiveQueue(json);
        List<Map<String, Object>> rows = rows(info.getVin());
        assertEquals(2, rows.size());
        assertEquals(List.of(315, 42, 113264385L, 23129112L), List.of(rows.get(1).get("gspeed"),
                rows.get(1).get("soc"), rows.get(1).get("longitude"), rows.get(1).get("latitude")));
    }

    @Test
    void aFrameTooShortForItsBodyIsReleased() throws Exception {
        // 22 matches where the length field sits in a db11 frame: 2 start bytes, the command, the
        // flag, 17 VIN bytes and 1.
        EmbeddedChannel channel = new EmbeddedChannel(new BeijingDB11NettyDecoder(1024, 22, 2, 0, 0, null));
        // The length says 3, and 3 body bytes plus a check byte follow, so the frame is whole but
        // has fewer bytes than the time field alone needs.
        ByteBuf in = Unpooled.buffer().writeShort(0x2323).writeByte(2).writeByte(0xFE)
                .writeBytes(vin("J26S").getBytes(US_ASCII)).writeByte(1).writeShort(3).writeZero(3).writeByte(0);
        assertThrows(DecoderException.class, () -> channel.writeInbound(in));
        // The input buffer is released even though decoding threw.
        assertEquals(0, in.refCnt());
    }

    /** A frame of the db12 dump codec: 43-byte head, then the application data. */
    static ByteBuf dump(String imei, int dataLength) {
        // Head fields in order: 0x2323, the total length (43 plus the data), a byte, a long, three
        // bytes, 7, the 15-character IMEI, the 5-character version, a byte, the data length, a
        // byte and 0x5A. 2+2+1+8+3+2+15+5+1+2+1+1 is 43.
        return Unpooled.buffer().writeShort(0x2323).writeShort(43 + dataLength).writeByte(0).writeLong(1716193800000L)
                .writeByte(1).writeByte(2).writeByte(0).writeShort(7).writeBytes(imei.getBytes(US_ASCII))
                .writeBytes("V1.20".getBytes(US_ASCII)).writeByte(1).writeShort(dataLength).writeByte(0).writeByte(0x5A)
                .writeZero(dataLength);
    }

    @Test
    void dumpCodecWaitsForAWholeHeadAndTakesOneFrameAtATime() {
        EmbeddedChannel channel = new EmbeddedChannel(new MessageFrameDecoder());
        ByteBuf first = dump("860000000000001", 4);
        // Only 30 of the 43 head bytes arrive, so nothing is emitted; readRetainedSlice keeps
        // first alive and moves its reader index past those bytes.
        channel.writeInbound(first.readRetainedSlice(30));
        assertNull(channel.readInbound());
        // The rest of first (13 head bytes and 4 data bytes) comes in one buffer together with a
        // whole second frame.
        channel.writeInbound(Unpooled.wrappedBuffer(first, dump("860000000000002", 0)));
        assertNotNull(channel.readInbound());
        assertNotNull(channel.readInbound());
        // Exactly two frames come out, and nothing is left over.
        assertNull(channel.readInbound());
    }

    /** A db12 frame: head (2323, size, test flag), dispatch layer, application data, checksum. */
    static ByteBuf db12(int applicationId, ByteBuf body) {
        // A 36-byte head: 0x2323, a size of 31 plus the body, flag 0, an int time, 7, the
        // application id, 1, 0, the IMEI and version as 20 characters, and 9. The frame closes
        // with 0x5A.
        ByteBuf b = Unpooled.buffer().writeShort(0x2323).writeShort(31 + body.readableBytes()).writeByte(0)
                .writeInt(1716193800).writeShort(7).writeByte(applicationId).writeByte(1).writeShort(0)
                .writeBytes("860000000000001V1.20".getBytes(US_ASCII)).writeByte(9);
        return b.writeBytes(body).writeByte(0x5A);
    }

    @Test
    void db12FrameIsParsedByTheDefaultAndTheDbcFileModel() {
        ByteBuf dianjian = db12(0x00, Unpooled.buffer().writeByte(26).writeBytes("SN000000000042".getBytes(US_ASCII))
                .writeInt(1716193800).writeBytes(new byte[] {1, 1, 1, 0, 1, 1, 1, 1}));
        // The hex dump is taken before parsing because jiexi reads the buffer through; hexDump
        // itself leaves the reader index alone.
        String hex = ByteBufUtil.hexDump(dianjian);
        Message message = new JiexiDefaultModel().jiexi(dianjian);
        // The IMEI is the first 15 of the 20 characters.
        assertEquals("860000000000001", message.getDispacherMessageBean().getImei());
        assertEquals("SN000000000042", message.getApplicationData().get("SerialNumber"));
        assertEquals((short) 0, message.getApplicationData().get("GPSTest"));
        assertEquals(hex, message.getRawHex());

        ByteBuf realTime = db12(0xF1, Unpooled.buffer().writeShort(600).writeByte(80).writeInt(123456)
                .writeInt(116397128).writeInt(39916527).writeBytes("SN000000000042".getBytes(US_ASCII)));
        Map data = new JiexiDBCFileModel().jiexi(realTime).getApplicationData();
        // The DBC-file model gives speed as Integer, soc as Short, and mileage, longitude and
        // latitude as Long.
        assertEquals(List.of(600, (short) 80, 123456L, 116397128L, 39916527L, "SN000000000042"),
                List.of(data.get("speed"), data.get("soc"), data.get("mileage"), data.get("longitude"),
                        data.get("latitude"), data.get("serialNumber")));
        // The parse consumes the whole frame, checksum included.
        assertEquals(0, realTime.readableBytes());
    }
}
