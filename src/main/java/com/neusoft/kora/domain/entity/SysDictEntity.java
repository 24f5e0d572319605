/*
 * Holds one system dictionary entry: a type that groups entries, a numeric code within that type,
 * and a display name. Timestamps and the delete flag come from BaseEntity.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigInteger;

/**
 * 系统字典表.
 * @Product: CARSHARING_SERVER
 */
public class SysDictEntity extends BaseEntity {
	private static final long serialVersionUID = 6620198451273347788L;

	private BigInteger id;
	private String type; //字典类型
	/**
	 * Primitive, so an unset code reads as 0.
	 */
	private int code; //字典代码
	private String name; //字典名称

	public BigInteger getId() {
		return id;
	}

	public void setId(BigInteger id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
