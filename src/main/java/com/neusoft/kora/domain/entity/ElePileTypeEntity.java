/*
 * Represents a charging-pile type by its id and the billing template that applies to it.
 * Timestamps and the delete flag come from BaseEntity.
 */
package com.neusoft.kora.domain.entity;

import java.math.BigInteger;

/**
 * 充电桩类型表.
 * @Product: CARSHARING_SERVER
 */
public class ElePileTypeEntity extends BaseEntity {
	private static final long serialVersionUID = 3951182646340716545L;

	private BigInteger id;
	/**
	 * The template is held as a whole entity object, not as an id, so callers reach its fields
	 * directly.
	 */
	private RtBillingTemplateEntity rtBillingTemplateEntity; //计费模板

	public BigInteger getId() {
		return id;
	}

	public void setId(BigInteger id) {
		this.id = id;
	}

	public RtBillingTemplateEntity getRtBillingTemplateEntity() {
		return rtBillingTemplateEntity;
	}

	public void setRtBillingTemplateEntity(RtBillingTemplateEntity rtBillingTemplateEntity) {
		this.rtBillingTemplateEntity = rtBillingTemplateEntity;
	}
}
