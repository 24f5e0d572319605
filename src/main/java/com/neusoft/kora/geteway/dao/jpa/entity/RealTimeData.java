/*
 * JPA entity for table kora_realtimedata, one row per reading with vin, longitude, latitude,
 * gspeed, soc and a creation time. Each setter returns this, so fields can be filled in one
 * chained expression.
 */
package com.neusoft.kora.geteway.dao.jpa.entity;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "kora_realtimedata")
public class RealTimeData {

    /**
     * Null on new objects; the JPA provider assigns it when the row is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    /**
     * Set when the object is constructed, not when saved, and no setter exists to change it.
     */
    private final Date curtime = new Date();

	private String vin;

    /**
     * Coordinates are whole longs, so any fractional part is lost before reaching the setter.
     */
    private long longitude;

    private long latitude;

    private int gspeed;

    private int soc;

	public Long getId() {
		return id;
	}

	public RealTimeData setId(Long id) {
		this.id = id;
        return this;
	}

    public Date getCurtime() {
        return curtime;
    }

    public String getVin() {
        return vin;
    }

    public RealTimeData setVin(String vin) {
        this.vin = vin;
        return this;
    }

	public long getLongitude() {
		return longitude;
	}

	public RealTimeData setLongitude(long longitude) {
		this.longitude = longitude;
        return this;
	}

	public long getLatitude() {
		return latitude;
	}

	public RealTimeData setLatitude(long latitude) {
		this.latitude = latitude;
        return this;
	}

	public int getGspeed() {
		return gspeed;
	}

	public RealTimeData setGspeed(int gspeed) {
		this.gspeed = gspeed;
        return this;
	}

	public int getSoc() {
		return soc;
	}

	public RealTimeData setSoc(int soc) {
		this.soc = soc;
        return this;
	}
}
