/*
 * Reads and updates the device record tied to a user's phone number. Both update methods fetch
 * through getDevice, change fields on that entity and write it back. A phone number with no device
 * row yields false without any write.
 */
package com.neusoft.kora.service.impl.user;

import com.neusoft.kora.dao.user.RtDeviceDao;
import com.neusoft.kora.domain.entity.RtDeviceEntity;
import com.neusoft.kora.service.DeviceService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service
public class DeviceServiceImpl implements DeviceService {
    @Autowired
    private RtDeviceDao rtDeviceDao;

    @Override
    public RtDeviceEntity getDevice(String phoneNo) {
        return rtDeviceDao.getByUsername(phoneNo);
    }

    @Override
    public boolean updateUserMatchedDevice(String phoneNo, String cid) throws Exception {
        RtDeviceEntity device = getDevice(phoneNo);
        if (null != device) {
            device.setCid(cid);
            // True only when the DAO reports at least one row changed.
            return rtDeviceDao.update(device) > 0;
        }
        return false;
    }

    @Override
    public boolean updateUserMatchedDevice(
            String phoneNo, String cid, String deviceNo, String deviceType) throws Exception {
        RtDeviceEntity device = getDevice(phoneNo);
        if (null != device) {
            // Works like the two-argument version, but also replaces the device number and type
            // before the single update.
            device.setCid(cid);
            device.setDeviceNo(deviceNo);
            device.setDeviceType(deviceType);
            return rtDeviceDao.update(device) > 0;
        }
        return false;
    }
}
