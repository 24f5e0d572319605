package com.neusoft.kora.geteway.activemq;

import com.neusoft.kora.geteway.beans.MakeMessage;
import com.neusoft.kora.geteway.beans.db11.TRealTimeInfo;
import com.neusoft.kora.geteway.dao.jpa.RealTimeDataDao;
import com.neusoft.kora.geteway.dao.jpa.entity.RealTimeData;
import com.neusoft.kora.geteway.parser.Message;
import com.neusoft.kora.itools.JsonUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.annotation.JmsListener;
import org.springframework.stereotype.Component;

/**
 * 消息消费者
 */
@Component
public class Consumer {

    private static final Logger log = LoggerFactory.getLogger(Consumer.class);

	@Autowired
	private RealTimeDataDao realTimeDataDao;

	private RealTimeData realTimeData;

	public Consumer() {

		System.out.println("Consumer");

	}

	/**
	 * 接收消息
	 *
	 * @param msg
	 */
	@JmsListener(destination = "kora.sssj.queue")
	public void receiveQueue(String msg) {

        System.out.println("#####" + msg);

        // The JSON is parsed into a raw Message, so the body comes back as a JSON map and is read
        // again as a TRealTimeInfo; a null body fails with a NullPointerException at the chained setters.
        Message<MakeMessage> message = JsonUtil.jsonToBean(msg, Message.class);
		TRealTimeInfo tRealTimeInfo = JsonUtil.jsonToBean(JsonUtil.objectToJson(message.getBodyBean()), TRealTimeInfo.class);

		// A fresh entity with a null id is built per message, so each save inserts a new row.
		realTimeData = new RealTimeData();
		realTimeData.setVin(tRealTimeInfo.getVin())
			.setSoc(tRealTimeInfo.getSOC())
			.setLatitude(tRealTimeInfo.getLatitude())
			.setLongitude(tRealTimeInfo.getLongitude())
			.setGspeed(tRealTimeInfo.getGspeed());

		realTimeDataDao.save(realTimeData);

		log.info("Save OK!!!!!!");
	}

}
