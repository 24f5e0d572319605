package com.neusoft.kora.entity.service;

/**
 * vehicle current position and status
 * @package com.neusoft.kora.entity.service
 */
public class VehiclePositionStatusEntity {
}
