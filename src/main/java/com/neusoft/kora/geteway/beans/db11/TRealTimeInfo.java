/*
 * Walks the information blocks of a real-time report in order. For each block it reads the type
 * byte, then either copies speed, SOC or position out of it or skips the block's known length.
 * Values stay in their raw scaled units, and parsing stops at the first type it does not know.
 */
package com.neusoft.kora.geteway.beans.db11;

import com.neusoft.kora.geteway.beans.MakeMessage;
import com.neusoft.kora.geteway.tool.BigendianByteArray;

/**
 * 实时信息上报的信息体 (GB/T 32960.3): 数据采集时间之后的信息类型标志与信息体，最后 1 字节为校验码。
 * 读取整车数据中的车速、SOC 与车辆位置中的经纬度，保存原始值。
 */
public class TRealTimeInfo implements MakeMessage {

    private String vin;
    private int gspeed;//车速 0.1km/h
    private int soc;//SOC %
    private long longitude;//经度 ×10^6 度
    private long latitude;//纬度 ×10^6 度

    /**
     * Leaves every number at zero and vin null until the setters fill them.
     */
    public TRealTimeInfo() {
    }

    public TRealTimeInfo(BigendianByteArray data, String vin) {
        this.vin = vin;
        // The loop needs more than one byte left, so the final checksum byte is never read as a
        // block type. Fields not reached before a stop stay zero, and a repeated block overwrites
        // the earlier values.
        while (data.available() > 1) {
            int type = data.readByte();
            if (type == 0x01) {//整车数据
                data.read(3);//车辆状态、充电状态、运行模式
                // The whole-vehicle block is 20 bytes after its type: 3 skipped, 2 for speed, 8
                // skipped, 1 for SOC and 6 skipped. A raw speed of 600 means 60.0 km/h.
                gspeed = data.readWord();
                data.read(8);//累计里程、总电压、总电流
                soc = data.readByte();
                data.read(6);//DC-DC 状态、挡位、绝缘电阻、加速踏板、制动踏板
            } else if (type == 0x02) {//驱动电机数据: 个数 × 12
                // The motor count is followed by 12 bytes per motor, so a count of 2 skips 24
                // bytes.
                data.read(data.readByte() * 12);
            } else if (type == 0x03) {//燃料电池数据: 电压、电流、消耗率, 探针总数 N, N 个温度, 其后 10 字节
                data.read(6);
                // After 6 bytes comes the probe count N as a word, then N temperature bytes and 10
                // more, so N = 3 skips 13 bytes.
                data.read(data.readWord() + 10);
            } else if (type == 0x04) {//发动机数据
                data.read(5);
            } else if (type == 0x05) {//车辆位置数据
                data.readByte();//定位状态
                // Longitude and latitude are 4 unsigned bytes each, in millionths of a degree; for
                // example, 116397000 is 116.397°.
                longitude = data.readDWord();
                latitude = data.readDWord();
            } else {
                break;
            }
        }
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public int getGspeed() {
        return gspeed;
    }

    public void setGspeed(int gspeed) {
        this.gspeed = gspeed;
    }

    public int getSOC() {
        return soc;
    }

    public void setSOC(int soc) {
        this.soc = soc;
    }

    public long getLongitude() {
        return longitude;
    }

    public void setLongitude(long longitude) {
        this.longitude = longitude;
    }

    public long getLatitude() {
        return latitude;
    }

    public void setLatitude(long latitude) {
        this.latitude = latitude;
    }

    @Override
    public String toString() {
        return "TRealTimeInfo{" +
                "vin='" + vin + '\'' +
                ", gspeed=" + gspeed +
                ", soc=" + soc +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                '}';
    }
}
