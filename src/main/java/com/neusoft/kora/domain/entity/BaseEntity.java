/*
 * Holds the creation and update timestamps and the soft-delete flag that the entity classes
 * extend. The flag is kept as its code string, "0" or "1", so the string setter and the enum
 * setter store the same form.
 */
package com.neusoft.kora.domain.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 实体基类：创建时间、更新时间、删除标志.
 * @Product: CARSHARING_SERVER
 */
public class BaseEntity implements Serializable {
	private static final long serialVersionUID = 3619054752917062218L;

	protected Date ctime; //创建时间
	protected Date utime; //更新时间
	/**
	 * New entities start with "0" (DEFAULT) rather than null, so an insert that never sets the
	 * flag still stores a value.
	 */
	protected String delFlag = DelFlag.DEFAULT.getCodeStr(); //删除标志

	public Date getCtime() {
		return ctime;
	}

	public void setCtime(Date ctime) {
		this.ctime = ctime;
	}

	/** 创建时间（同ctime） */
	public void setCreateDate(Date createDate) {
		// Has no matching getter; the value is read back through getCtime.
		this.ctime = createDate;
	}

	public Date getUtime() {
		return utime;
	}

	public void setUtime(Date utime) {
		this.utime = utime;
	}

	public String getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public void setDelFlag(DelFlag delFlag) {
		// Stores the code as text, so DELETE becomes "1". Passing null throws
		// NullPointerException.
		this.delFlag = delFlag.getCodeStr();
	}

	/**
	 * 删除标志
	 */
	public enum DelFlag {
		/** 正常 */
		DEFAULT(0),
		/** 已删除 */
		DELETE(1);

		private final int code;

		DelFlag(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}

		public String getCodeStr() {
			// Gives the text form that the delFlag field holds, for example "0" for DEFAULT.
			return String.valueOf(code);
		}
	}
}
