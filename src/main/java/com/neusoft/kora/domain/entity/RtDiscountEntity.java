/*
 * Represents a discount record that carries only its id here; timestamps and the delete flag come
 * from BaseEntity.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigInteger;

/**
 * 优惠表.
 * @Product: CARSHARING_SERVER
 */
public class RtDiscountEntity extends BaseEntity {
	private static final long serialVersionUID = 8805516273918441023L;

	private BigInteger id;

	public BigInteger getId() {
		return id;
	}

	public void setId(BigInteger id) {
		this.id = id;
	}
}
