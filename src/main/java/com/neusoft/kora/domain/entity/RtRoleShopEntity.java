/*
 * Pairs one role id with one rental shop as a plain bean. The role is held as text and the shop as
 * a full RtRentalShopEntity reference.
 */
package com.neusoft.kora.domain.entity;

/**
 * 角色营业网点关系表. 
 * @Product: CARSHARING_SERVER
 */
public class RtRoleShopEntity extends BaseEntity {
	private static final long serialVersionUID = -4927033718897634568L;

	private String roleId;
	private RtRentalShopEntity rtRentalShopEntity;

	/**
	 * Get roleId.
	 * @Return : String
	 */
	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public RtRentalShopEntity getRtRentalShopEntity() {
		return rtRentalShopEntity;
	}

	public void setRtRentalShopEntity(RtRentalShopEntity rtRentalShopEntity) {
		this.rtRentalShopEntity = rtRentalShopEntity;
	}
}
