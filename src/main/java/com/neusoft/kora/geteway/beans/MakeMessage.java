package com.neusoft.kora.geteway.beans;

/**
 * 消息头、消息体实例的共同类型
 */
public interface MakeMessage {
}
